/*
 * An Action whose id selects its behaviour: ids 0 and 1 open a fixed help article through the
 * host's context, and any other id closes the host's callbacks. Every branch returns Unit.
 */
package app.core;

import kotlin.Unit;

import android.view.View;

public final class HelpLinkHandler implements Action {
   public final int id;
   public final HelpLinksHost host;

   public HelpLinkHandler(HelpLinksHost host, int id) {
      this.id = id;
      this.host = host;
   }

   @Override
   public final Object invoke(Object arg) {
      int id = this.id;
      Unit unit = UnitValue.INSTANCE;
      HelpLinksHost host = this.host;
      View view = (View)arg;
      switch(id) {
      case 0:
         AnimatorAwaiter.openUrl(host.context, "https://help.app.example/article/85-subscription-model");
         return unit;
      case 1:
         AnimatorAwaiter.openUrl(host.context, "https://help.app.example/article/40-pro-features");
         return unit;
      default:
         ((HelpLinks)host.callbacks).close();
         return unit;
      }
   }
}
