/*
 * Runs one of two jobs depending on which constructor built it: drawing a row of layout elements
 * onto a canvas, or filling a help-dialog section with analytics identifiers. Both constructors
 * store their arguments in the same six generic Object fields, and invoke casts them back
 * according to mode. The casts only succeed because each constructor fixes both mode and what each
 * field holds. Build it with the wrong constructor for the argument invoke will receive, and
 * invoke throws ClassCastException.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;

import java.util.List;

public final class AnalyticsDialogTask implements Action {
  // 0: draws the items, 1: fills the analytics dialog section
  public final int mode;
  public final Object content;
  public final Object items;
  public final Object title;
  public final Object firstExtra;
  public final Object secondExtra;
  public final Object subtitle;


  /**
   * Sets mode 0. The items list must hold at least icons.length ItemParams, because invoke reads
   * one list entry per element by position.
   */
  public AnalyticsDialogTask(LayoutElement[] icons, List items, LayoutContext alignment, ColorChangeListener colorComposite, ColorChangeListener padding, AlignmentHolder alignmentX) {
    this.mode = 0;
    this.content = icons;
    this.items = items;
    this.title = alignment;
    this.firstExtra = colorComposite;
    this.secondExtra = padding;
    this.subtitle = alignmentX;
  }


  /**
   * Sets mode 1. The value arguments are kept in the order they are shown: arrangement as the
   * analytics entry, verticalArrangement as the crashlytics id, horizontalAlignment as the
   * installation id, step as the installation token and usageRule as the session id. The file
   * parameter is not stored.
   */
  public AnalyticsDialogTask(DiagnosticsSource side, AnalyticsConsentContract file, Object arrangement, String verticalArrangement, Object horizontalAlignment, Object step, String usageRule) {
    this.mode = 1;
    this.content = side;
    this.items = arrangement;
    this.title = verticalArrangement;
    this.firstExtra = horizontalAlignment;
    this.secondExtra = step;
    this.subtitle = usageRule;
  }

  @Override
  public final Object invoke(Object obj) {
    int mode = this.mode;
    Unit unit = Unit.INSTANCE;
    int i = 0;
    Object obj2 = this.subtitle;
    Object obj3 = this.secondExtra;
    Object obj4 = this.firstExtra;
    Object obj5 = this.title;
    Object obj6 = this.items;
    Object obj7 = this.content;

    switch (mode) {
      case 0: {
        LayoutElement[] icons = (LayoutElement[])obj7;
        List items = (List)obj6;
        LayoutContext alignment = (LayoutContext)obj5;
        ColorChangeListener colorComposite = (ColorChangeListener)obj4;
        ColorChangeListener padding = (ColorChangeListener)obj3;
        AlignmentHolder alignmentX = (AlignmentHolder)obj2;
        DrawCanvas canvas = (DrawCanvas)obj;
        LayoutElement[] elements = icons;
        int count = icons.length;

        // index and i advance together, so element k is drawn with items.get(k). For example,
        // three icons use list entries 0, 1 and 2.
        for(int index = 0; index < count; ++index) {
          LayoutElement icon = elements[index];
          ItemParams params = (ItemParams)items.get(i++);
          // Layout direction is read from the context on every iteration rather than once before
          // the loop.
          ItemDrawer.draw(canvas, icon, params, alignment.getLayoutDirection(), colorComposite.value, padding.value, alignmentX.value);
        }

        return unit;
      }

      // Reached for every mode other than 0, although only 1 is ever set.
      default: {
        DiagnosticsSource items = (DiagnosticsSource)obj7;
        String arrangement = (String)obj5;
        String verticalArrangement = (String)obj2;
        HelpDialogSection section = (HelpDialogSection)obj;
        Context context = section.context;
        CharSequence title = context.getText(R.string.analytics);
        section.setTitle(title, null);
        section.collapsible = false;
        String horizontalAlignment = "Tap an item to copy its content to your clipboard.";
        HelpDialogSection.addDescriptionDefault(section, horizontalAlignment, false, 14);
        CharSequence step = context.getText(R.string.dialog_analytics_title);
        Object usageRule = obj6;
        // Every entry is added through the same DiagnosticsSource. Entries appear in call order:
        // analytics, crashlytics id, installation id, installation token, session id.
        DiagnosticsSource.addEntry(section, items, step, usageRule);
        step = context.getText(R.string.dialog_analytics_crashlytics_id_title);
        DiagnosticsSource.addEntry(section, items, step, arrangement);
        step = context.getText(R.string.dialog_analytics_installation_id_title);
        Object itemsOuter = obj4;
        DiagnosticsSource.addEntry(section, items, step, itemsOuter);
        step = context.getText(R.string.dialog_analytics_installation_token_title);
        Object itemsInner = obj3;
        DiagnosticsSource.addEntry(section, items, step, itemsInner);
        CharSequence textX = context.getText(R.string.dialog_analytics_session_id);
        DiagnosticsSource.addEntry(section, items, textX, verticalArrangement);
        CharSequence label = context.getText(R.string.button_close);
        // The close button is added after all entries, so it sits at the end of the section.
        HelpDialogSection.addButtonDefault(section, label, null, 6);
        return unit;
      }
    }
  }
}
