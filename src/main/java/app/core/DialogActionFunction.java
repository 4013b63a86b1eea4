/*
 * Fills in one of five dialogs, chosen by kind, from a list given at construction. Kinds 0 and 1
 * expect a DialogBuilder and build the vote thank-you and vote confirmation dialogs. Kind 2, kind
 * 3 and any other value expect a DialogScope; they add a usage stats list, a debug widget text
 * block or the full widget stack notice. Every branch returns UnitValue.INSTANCE. Passing the
 * wrong input type or list element type for the kind fails with a ClassCastException.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;

import java.util.List;

public final class DialogActionFunction implements Action {
   public final int kind;
   /**
    * The element type depends on kind: KeyedItem for kind 2 and WidgetItem for the default branch.
    * Kinds 0, 1 and 3 hand the list to joinToString with a label function.
    */
   public final List items;

   public DialogActionFunction(List items, int kind) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object input) {
      Unit unit;
      String author;
      switch (this.kind) {
         case 0:
            DialogBuilder dialog = (DialogBuilder) input;
            Context context = dialog.context;
            String message = context.getText(R.string.voting_thanks_dialog_description).toString();
            dialog.setTitle(context.getText(R.string.thank_you));
            // Kinds 0 and 1 give their dialogs the same tag, confirm_vote.
            dialog.tag = "confirm_vote";
            DialogBuilder.setOnDismissWithResult(dialog, R.drawable.ic_ip_act_heart, 2);
            StringBuilder msg = new StringBuilder();
            msg.append(message);
            List votedApps = this.items;
            // An empty list leaves only the thank-you text, with no blank line and no voted apps
            // sentence.
            if (!votedApps.isEmpty()) {
               Object[] objArr = new Object[]{CollectionsHelper.joinToString(
                     votedApps, context.getText(R.string.concatenation_comma_standalone), null,
                     null, new ItemLabelFunction(20), 30)};
               msg.append("\n\n");
               msg.append(context.getString(R.string.voting_thanks_dialog_voted_apps, objArr));
            }
            String message2 = msg.toString();
            DialogBuilder.setMessage(dialog, message2, 6);
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_great), null,
                  false, false, null, null, 118);
            unit = UnitValue.INSTANCE;
            return unit;
         case 1:
            DialogBuilder dialog2 = (DialogBuilder) input;
            Context context2 = dialog2.context;
            dialog2.setTitle(context2.getText(R.string.confirm_votes_dialog_title));
            dialog2.tag = "confirm_vote";
            dialog2.setCancelCallback(true, true, new DrawableLoader(
                  R.drawable.ic_ip_act_vote_sent, 5, null));
            List votedApps2 = this.items;
            // Assumes five votes in total. Three voted apps give two unused votes and add the
            // unused-votes note; five or more give zero or less and add nothing.
            int unusedVotes = 5 - votedApps2.size();
            CharSequence unusedVotesString = context2.getText(
                  R.string.confirm_votes_dialog_description_unused_votes);
            String votedApps2Text = CollectionsHelper.joinToString(votedApps2,
                  context2.getText(R.string.concatenation_comma_standalone), null, null,
                  new ItemLabelFunction(18), 30);
            StringBuilder voteMsg = new StringBuilder();
            voteMsg.append(context2.getText(R.string.confirm_votes_dialog_description));
            // The voted apps follow on the next line after the description, even when the list is
            // empty.
            voteMsg.append('\n');
            voteMsg.append(votedApps2Text);
            if (unusedVotes > 0) {
               voteMsg.append("\n\n");
               voteMsg.append(unusedVotesString);
            }
            String message3 = voteMsg.toString();
            DialogBuilder.setMessage(dialog2, message3, 6);
            DialogBuilder.setPositiveButton(dialog2, context2.getText(R.string.button_vote), null,
                  false, false, null, null, 126);
            DialogBuilder.clearCancelButton(dialog2);
            unit = UnitValue.INSTANCE;
            return unit;
         case 2:
            DialogScope dialog3 = (DialogScope) input;
            dialog3.addSection("Usage stats", null);
            dialog3.loading = false;
            for (KeyedItem stat : (Iterable<KeyedItem>) this.items) {
               LauncherItem holder = (LauncherItem) stat.key;
               // Each entry's value goes through Delays.raw, and that result is formatted by
               // Delays.format for the setting's third text; the item's identifier is the second
               // text.
               long delayUntil = Delays.raw(stat.value);
               author = holder.identifier;
               String id =
                     Delays.format(delayUntil);
               DialogScope.addSetting(dialog3, holder.title, author, id,
                     new ItemSuspendAction(holder, null, 3),
                     new ItemAction(3, holder), 464);
            }
            unit = UnitValue.INSTANCE;
            return unit;
         case 3:
            DialogScope scope = (DialogScope) input;
            scope.addSection("Debug Widgets", null);
            // The items are joined with a blank line between them, and each one is rendered by
            // this label function.
            WorkDatabaseQueries info = new WorkDatabaseQueries(17);
            DialogScope.addText(scope, CollectionsHelper.joinToString(
                  this.items, "\n\n", null, null, info, 30), false, 14);
            unit = UnitValue.INSTANCE;
            return unit;
         default:
            DialogScope dialog4 = (DialogScope) input;
            Context context3 = dialog4.context;
            dialog4.addSection(context3.getText(R.string.widget_stack_full_dialog_title), null);
            DialogScope.addText(dialog4, context3.getText(
                  R.string.widget_stack_full_dialog_text), false, 14);
            // Each widget is added as an item keyed by its identifier, with a suspend action built
            // from that item. finish is called once, after all the items.
            for (WidgetItem appStackItem : (Iterable<WidgetItem>) this.items) {
               DialogScope.addItem(dialog4, appStackItem,
                     appStackItem.identifier,
                     null,
                     new ItemSuspendAction(appStackItem, null, 9),
                     null,
                     null,
                     false, false,
                     null, null, 1012);
            }
            DialogScope.finish(dialog4);
            unit = UnitValue.INSTANCE;
            return unit;
      }
   }
}
