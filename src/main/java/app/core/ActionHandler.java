/*
 * An action whose three constructors each store a kind code and put their arguments into the
 * shared generic fields target and payload. invoke switches on kind to read those fields back with
 * casts and apply them to its argument. Kind 0 fills a dialog about a high score, kind 1 fills a
 * choice dialog of color modes, and kind 2 builds a widget request and inserts it through the
 * passed dao. The fields are final, so one instance always runs the same branch.
 */
package app.core;

import kotlin.Unit;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import dralalio.launcher.R;

// One of three actions; kind tells which constructor set it up and which branch runs.
public final class ActionHandler implements Action {
   /**
    * Only 0 and 1 have their own cases; 2, and any other value, falls to the default branch.
    */
   public final int kind;
   public final boolean flag;
   public final Object target;
   public final Object payload;
   /**
    * Holds a different role per kind: the rank shown in the dialog title (0), the preselected mode
    * (1), or the position passed to the widget request insert (2).
    */
   public final int rank;

   /**
    * flag decides whether mode 0 is offered in the choice list; state is handed to the selection
    * handler.
    */
   public ActionHandler(int i, boolean flag, ColorModeLabels labels, RenderState state) {
      this.kind = 1;
      this.rank = i;
      this.flag = flag;
      this.target = labels;
      this.payload = state;
   }

   /**
    * flag picks the new-high-score layout or the no-new-high-score layout; s becomes the dialog
    * message.
    */
   public ActionHandler(boolean flag, HomeLauncherController controller, int i, String s) {
      this.kind = 0;
      this.flag = flag;
      this.target = controller;
      this.rank = i;
      this.payload = s;
   }

   /**
    * flag decides whether the widget request gets 128 or 0 as its flags argument.
    */
   public ActionHandler(boolean flag, ListConsumer consumer, AppWidgetProviderInfo info, int i) {
      this.kind = 2;
      this.flag = flag;
      this.target = consumer;
      this.payload = info;
      this.rank = i;
   }

   @Override
   public final Object invoke(Object argument) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Stays 0 except in kind 2 with flag set.
      int widgetFlags = 0;
      int rank = this.rank;
      Object payload = this.payload;
      Object target = this.target;
      boolean flag = this.flag;
      // Each branch casts argument to its own type (DialogBuilder, DialogScope, WidgetDao), so the
      // caller must pass the type that matches kind, or a ClassCastException is thrown.
      switch(kind) {
         case 0:
            String message = (String)payload;
            DialogBuilder dialog = (DialogBuilder)argument;
            // With flag, the title joins the high-score title string with the rank emoji. Without
            // it, the title joins the emoji with the no-high-score string formatted with rank, and
            // the button text changes to okay.
            if (flag) {
               Context context = dialog.context;
               dialog.setTitle(DimensionHelper.concat(
                  context,
                  R.string.concatenation_space,
                  0,
                  R.string.arcade_game_dialog_new_high_score_title,
                  HomeLauncherController.rankEmoji(rank),
                  null,
                  18
               ));
               DialogBuilder.setPositiveButton(
                  dialog, dialog.context.getText(R.string.arcade_game_dialog_new_high_score_button), null, false, false, null, null, 126
               );
            } else {
               Context context = dialog.context;
               String emoji = HomeLauncherController.rankEmoji(rank);
               Context textContext = dialog.context;
               dialog.setTitle(
                  DimensionHelper.concat(
                     context,
                     R.string.concatenation_space,
                     0,
                     0,
                     emoji,
                     textContext.getString(R.string.arcade_game_dialog_no_new_high_score_title, rank),
                     6
                  )
               );
               DialogBuilder.setPositiveButton(
                  dialog, textContext.getText(R.string.button_okay), null, false, false, null, null, 126
               );
            }

            // Runs after both layouts, so either one shows the payload message.
            DialogBuilder.setMessage(dialog, message, 6);
            return unit;
         case 1:
            ColorModeLabels labels = (ColorModeLabels)target;
            RenderState state = (RenderState)payload;
            DialogScope scope = (DialogScope)argument;
            CharSequence summary = scope.context.getText(R.string.pref_on_wallpaper_color_mode);
            scope.setSubtitle(summary, null);
            // The order of the list is the order of the options: [0, 1, 2] with flag, [1, 2]
            // without. Each option is labeled through labels.labelFor.
            List modes = new ArrayList();
            if (flag) {
               modes.add(0);
            }

            modes.add(1);
            modes.add(2);
            ListIterator cursor = modes.listIterator(0);

            while (cursor.hasNext()) {
               int mode = ((Number)cursor.next()).intValue();
               DialogScope.addOption(
                  scope, mode, labels.labelFor(mode), null, null, null, null, false, false, null, null, 1020
               );
            }

            // Marks rank as the current choice among the options just added.
            scope.setValue(rank);
            scope.onSelected = new FontChooserAction(12, state);
            return unit;
         default:
            ListConsumer consumer = (ListConsumer)target;
            AppWidgetProviderInfo info = (AppWidgetProviderInfo)payload;
            WidgetDao dao = (WidgetDao)argument;
            if (flag) {
               widgetFlags = 128;
            }

            // The request copies five fields of the consumer's input spec. The value returned by
            // dao.insert is the result of this branch, while the other two branches return Unit.
            InputSpec spec = consumer.hasInput;
            return dao.insert(
               new WidgetRequest(
                  spec.id, spec.name, spec.scope, spec.source, spec.settings
               ).insert(info, rank, widgetFlags)
            );
      }
   }
}
