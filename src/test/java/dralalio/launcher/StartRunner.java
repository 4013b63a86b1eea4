package dralalio.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The host's part of starting the launcher: Robolectric stands in for the device. Launches the
 * manifest's launcher activity, prints the texts its screen shows and saves a PNG of the window
 * (path in -Dscreen.png, default target/screen.png). Run it with the README's start command; the
 * normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

  @Test
  public void start() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    TestApps.install(context, "org.example.calendar", "Calendar");
    TestApps.install(context, "org.example.camera", "Camera");
    TestApps.install(context, "org.example.mail", "Mail");
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
    String name = found.get(0).activityInfo.name;
    Class<? extends Activity> launcher;
    try {
      launcher = Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(name + " is not in the build yet (see sources-pending.txt)", e);
    }
    Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
    View root = activity.getWindow().getDecorView();
    // On a first start the first-start screen comes over home once the launcher's start tasks run.
    TestApps.idleUntil(() -> root.findViewById(R.id.button_positive) != null);
    View accept = root.findViewById(R.id.button_positive);
    TestApps.idleUntil(() -> accept == null || accept.isShown());
    System.out.println("Started " + launcher.getName() + "; the screen shows:");
    printTexts(root);
    if (Boolean.getBoolean("start.accept") && accept != null) {
      accept.performClick();
      // The first-start screen hands over to home once the terms are recorded; the onboarding
      // screens after it ask what the user wants from home and show the "get used to it" chart and
      // the notification access request, then a tip points out the favourites.
      TestApps.idleUntil(() -> root.findViewById(R.id.button_positive) == null);
      press(root, context.getString(R.string.onboarding_value_prop_screener_option_declutter));
      press(root, context.getString(R.string.button_continue));
      // Then the "get used to it" chart, which a tap moves on from.
      FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
      TestApps.idleUntil(() -> fragments.findFragmentByTag("onboarding_get_used_to_it") != null);
      fragments.findFragmentByTag("onboarding_get_used_to_it").requireView().performClick();
      TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      press(root, context.getString(R.string.button_got_it));
      root.findViewById(R.id.home_fab).performClick();
      RecyclerView list = root.findViewById(R.id.apps_list);
      TestApps.idleUntil(() -> list.getChildCount() >= 3);
      System.out.println("Pressed the accept button, answered the screener, tapped the chart, kept notifications disabled, pressed \"All apps\"; the screen shows:");
      printTexts(root);
    }
    save(root);
  }

  /** Presses the shown view with this text once it shows, as the user would. */
  private static void press(View root, String text) {
    View[] found = new View[1];
    TestApps.idleUntil(() -> (found[0] = find(root, text)) != null);
    found[0].performClick();
  }

  private static View find(View view, String text) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View child = find(((ViewGroup) view).getChildAt(i), text);
      if (child != null) {
        return child;
      }
    }
    return null;
  }

  private static void save(View root) throws Exception {
    int width = root.getWidth() > 0 ? root.getWidth() : 1080;
    int height = root.getHeight() > 0 ? root.getHeight() : 1920;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String path = System.getProperty("screen.png", "target/screen.png");
    try (FileOutputStream out = new FileOutputStream(path)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved the window to " + path);
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        System.out.println("  " + text);
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        printTexts(group.getChildAt(i));
      }
    }
  }
}
