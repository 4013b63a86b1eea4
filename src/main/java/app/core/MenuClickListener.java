/*
 * Handles a click on one of several launcher menu items, with the action picked by the index fixed
 * at construction. Index 0 clears the view model's loading flag, 1 launches a task on the model's
 * scope, and 2 logs an event and opens the at-a-glance styles screen. Index 3 starts a task on the
 * font chooser's scope, 4 applies the current theme's wallpaper palette through the grid helper,
 * and any other index submits a dispatch to the wallpaper holder's scope. Each action reads the
 * view model's current flow values at click time, so results depend on what those flows hold when
 * the user taps.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.text.FontChooserDelegate;
import dralalio.launcher.theming.CustomMaterialYouColorFamily;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.theming.editor.LauncherViewModel;

public final class MenuClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; values other than 0 to 4, including negatives, fall through to
    * the default branch.
    */
   public final int index;
   public final LauncherViewModel viewModel;

   public MenuClickListener(LauncherViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final void onClick(View view) {
      switch(index) {
         case 0:
            this.viewModel.setLoading(false);
            break;
         case 1:
            CoroutineLauncher.launch(viewModel.getScope(), null, 0, new LaunchBlock(viewModel, null, 0), 3);
            break;
         case 2:
            AnalyticsLoggerKt.logEvent(AnalyticsLogger.Companion, "menu_open_at_a_glance_styles");
            // With no palette yet, extras stay null and the styles screen opens without the
            // fallback family and combined palettes.
            PaletteState paletteState = (PaletteState)viewModel.getState().paletteFlow.flow.getValue();
            Bundle extras = null;
            if (paletteState != null) {
               CustomMaterialYouColorFamily family = paletteState.palette.materialYouFamily;
               ColorContext combined = paletteState.combined;
               Bundle bundle = new Bundle();
               bundle.putInt("arg_material_you_fallback_color_family", family.getSerialized());
               bundle.putParcelable("arg_combined_anycons_palettes", combined);
               extras = bundle;
            }

            ActivityStarter starter = viewModel.starter;
            Context context = view.getContext();
            Intent intent = new Intent(context, AtAGlanceStylesActivity.class);
            // The clicked view's screen bounds go with the intent, so the new screen knows where
            // it was launched from.
            intent.setSourceBounds(ViewUtils.getSourceBounds(view));
            if (extras != null) {
               intent.putExtras(extras);
            }

            // Scale up from a centered square of the view's shorter side
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            TaggedDelegate options;
            if (width >= height) {
               // For a 200 by 120 view the offset is (200 - 120) / 2 = 40, so the animation grows
               // from a 120 by 120 square starting at x = 40.
               int offset = (width - height) / 2;
               options = new TaggedDelegate(1, ActivityOptions.makeScaleUpAnimation(view, offset, 0, height, height));
            } else {
               int offset = (height - width) / 2;
               options = new TaggedDelegate(1, ActivityOptions.makeScaleUpAnimation(view, 0, offset, width, width));
            }

            // Any exception from starting the activity is caught and shown as a short generic
            // error toast, so the click never crashes the menu.
            try {
               starter.execute(intent, options);
            } catch (Exception e) {
               Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
            }
            break;
         case 3:
            ParallelRequests requests = new ParallelRequests(new EditorValue(viewModel, 3), new EditorValue(viewModel, 4));
            FontChooserDelegate fontChooser = (FontChooserDelegate)viewModel.fontFlow.getValue();
            CoroutineLauncher.launch(fontChooser.scope, null, 0, new ColorLoadTask(fontChooser, requests, null, 25), 3);
            break;
         case 4:
            // A missing theme throws an illegal-state error, but a missing palette further down
            // just skips the action without any message.
            Object theme = viewModel.getState().themeFlow.flow.getValue();
            if (theme != null) {
               ThemeState2 themeState = (ThemeState2)theme;
               PaletteState currentPalette = (PaletteState)viewModel.getState().paletteFlow.flow.getValue();
               if (currentPalette != null) {
                  GridBindingHelper gridHelper = (GridBindingHelper)viewModel.gridFlow.getValue();
                  WallpaperColorPalette palette = themeState.palette;
                  // The size from the current palette state is passed to the apply task along with
                  // the theme's wallpaper palette and a color source bound to the view model.
                  int size = currentPalette.size;
                  ColorSource colorSource = new ColorSource(viewModel, null, 4);
                  AppScope2 scope = gridHelper.scope;
                  PaletteApplyTask applyTask = new PaletteApplyTask(palette, gridHelper, size, colorSource, 3);
                  ((ValueSourceImpl)scope).submit(applyTask);
               }
            } else {
               Failures2.throwIllegalState("Required value was null.");
            }
            break;
         default:
            WallpaperHolder wallpaperHolder = (WallpaperHolder)viewModel.wallpaperFlow.getValue();
            AppScope2 appScope = wallpaperHolder.appScope;
            DispatchLambda dispatch = new DispatchLambda(1, wallpaperHolder);
            ((ValueSourceImpl)appScope).submit(dispatch);
      }

   }
}
