/*
 * Runs HomeActivity's app drawer and home menu against the icon settings and a fake icon pack,
 * checking icon pixels, stored Room rows and the dialogs shown. startHome installs two apps, Mail
 * and Notes, through TestApps before building the activity. installPack registers a package with a
 * themes intent filter, and PackResources, put into ShadowPackageManager.resources, serves that
 * pack's appfilter XML and one solid-colour drawable. Tests reach settings through menu, which
 * long-presses home and clicks list rows by their text. Drawn icons are found in the apps list by
 * content description. Database reads and writes go through the single-thread executor, while
 * dialogs are followed as ShadowAlertDialog's latest dialog.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Xml;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.database.Cursor;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.core.CustomIcons;
import app.core.DialogActionLambda;
import app.core.IconMapping;
import app.core.InitStatus;
import app.core.ItemKey;
import app.core.ServiceLocator;
import app.core.ProStatus;
import app.core.SettingsSource;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import androidx.room.util.DBUtil;
import org.koin.core.context.GlobalContext;
import dralalio.launcher.icon.IconShape;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's icons come through the icon pipeline and follow home menu's icon settings. */
@RunWith(RobolectricTestRunner.class)
// The icons' shapes are real paths.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconsTest {
    /**
     * JUnit creates a new instance of this class for each test, so this field is read once per
     * test.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /** Room is read and written off the main thread. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private HomeActivity activity;
    /**
     * The labels returned by TestApps.install; icon() matches drawer rows against them by content
     * description.
     */
    private String mail;
    private String notes;
    /**
     * Kept so Notes' own icon can be drawn for comparison with what the drawer shows.
     */
    private LauncherActivityInfo notesApp;

    @Before
    public void startHome() {
        // Written before the apps are installed and the activity is built.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        mail = TestApps.install(context, "com.example.mail", "Mail").getLabel().toString();
        notesApp = TestApps.install(context, "com.example.notes", "Notes");
        notes = notesApp.getLabel().toString();
        // The apps are installed first, so the drawer lists them when it is opened.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void theShapeAndSizeSettingsChangeTheDrawnIcons() {
        // A click on the home button opens the drawer, whose apps_list icon() searches.
        activity.findViewById(R.id.home_fab).performClick();
        // A non-transparent centre pixel at (50, 50) means the icon has been drawn.
        TestApps.idleUntil(() -> alpha(icon(mail), 50, 50) > 0);
        // The default shape, a squircle, keeps the corner at (10, 10) of 100 x 100.
        assertTrue(alpha(icon(mail), 10, 10) > 0);
        // The icon's width before any size change, for example 96 px.
        int size = icon(mail).getLayoutParams().width;

        // menu backs out to home, picks Icon shape and then circle, and reopens the drawer.
        menu(R.string.icon_shape, context.getString(R.string.icon_shape_circle));
        // A circle leaves the corner point (10, 10) outside its path, so alpha there drops to 0
        // while the centre stays drawn.
        TestApps.idleUntil(() -> alpha(icon(mail), 10, 10) == 0 && alpha(icon(mail), 50, 50) > 0);
        assertEquals(0, alpha(icon(mail), 10, 10));
        assertTrue(alpha(icon(mail), 50, 50) > 0);

        // The size option is picked by its displayed text "150 %".
        menu(R.string.icon_size, "150 %");
        TestApps.idleUntil(() -> icon(mail) != null && icon(mail).getLayoutParams().width != size);
        // The new width is 1.5 times the old within 1 px of rounding; 96 becomes 144.
        assertEquals(size * 1.5, icon(mail).getLayoutParams().width, 1.0);
    }

    @Test
    public void aPickedIconPackDrawsTheIconsItMapsAndTheOtherAppsOwn() {
        installPack();
        // The pack draws Mail as a green square; it maps no icon for Notes.
        ShadowPackageManager.resources.put("com.example.icons", new PackResources(
                "<resources><item component=\"ComponentInfo{com.example.mail/com.example.mail.Main}\" drawable=\"mail_round\"/></resources>",
                "mail_round", Color.GREEN));
        // The pack is picked by its label, wherever it sits in the list.
        AlertDialog packs = iconPacks();
        shadowOf(packs).clickOnItem(labels(packs).indexOf("Round Icons"));
        // The apply dialog showing is the sign that the pack has been switched; it is dismissed
        // before the drawer is opened.
        TestApps.idleUntil(() -> context.getString(R.string.icon_pack_apply).equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        activity.findViewById(R.id.home_fab).performClick();
        // Waits until Mail's centre is green and Notes has any drawn pixel at its centre.
        TestApps.idleUntil(() -> pixel(icon(mail), 50, 50) == Color.GREEN && alpha(icon(notes), 50, 50) > 0);
        assertEquals(Color.GREEN, pixel(icon(mail), 50, 50));
        // Notes keeps its own icon, as the system draws it for launchers.
        Bitmap own = drawn(notesApp, ((BitmapDrawable) icon(notes).getDrawable()).getBitmap().getWidth());
        assertEquals(pixel(own, 50, 50), pixel(icon(notes), 50, 50));
    }

    @Test
    public void anIconOfAPackSetFromTheDetailsIsStoredAndItsUploadEnqueued() throws Exception {
        installPack();
        ShadowPackageManager.resources.put("com.example.icons", new PackResources(
                "<resources><item component=\"ComponentInfo{com.example.mail/com.example.mail.Main}\" drawable=\"mail_round\"/></resources>",
                "mail_round", Color.BLUE));
        // editIcon opens Mail's details from the drawer and picks the pack in the icon editor.
        editIcon(mail, "Round Icons");

        TestApps.idleUntil(() -> pixel(icon(mail), 50, 50) == Color.BLUE);
        assertEquals(Color.BLUE, pixel(icon(mail), 50, 50));
        // The Database is looked up in Koin by its ServiceLocator key, and rowDao is called on the
        // executor.
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        // customIconId of Mail's row points to the CustomIcon row checked below.
        Long chosen = executor.submit(() -> database.rowDao().find("com.example.mail", "com.example.mail.Main", 0).customIconId).get();
        // The id is a bound argument, so only the chosen icon's row is read.
        try (Cursor icon = database.getOpenHelper().getReadableDatabase().query(
                "SELECT icon_package_name, icon_resource_name FROM CustomIcon WHERE id = ?", new Object[] {chosen})) {
            assertTrue(icon.moveToFirst());
            assertEquals("com.example.icons", icon.getString(0));
            assertEquals("mail_round", icon.getString(1));
        }
        // One WorkInfo under the unique work name CustomIcons.UPLOAD_WORK means the upload was
        // enqueued.
        List<WorkInfo> upload = WorkManager.getInstance(context).getWorkInfosForUniqueWork(CustomIcons.UPLOAD_WORK).get();
        assertEquals(1, upload.size());
    }

    @Test
    public void aPackWithNoIconForTheAppOffersItsDefaultIcon() throws Exception {
        installPack();
        // An empty appfilter maps no component, so the pack has nothing for Notes.
        ShadowPackageManager.resources.put("com.example.icons", new PackResources("<resources/>", "mail_round", Color.BLUE));
        // Notes has an icon the user chose once.
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        int notesRow = executor.submit(() -> database.rowDao().find("com.example.notes", "com.example.notes.Main", 0).id).get();
        // A mapping with id 7, built with these constructor arguments for Notes' row.
        IconMapping chosen = new IconMapping(7, new ItemKey(notesRow, 0), "notes_round", "com.example.icons", null,
                "com.example.icons", "", 0, 1L);
        // Both writes run in one executor task: the mapping first, then Notes' row is pointed at
        // it through customIconId 7.
        executor.submit(() -> {
            DBUtil.performBlocking(database, false, true, new DialogActionLambda(19, database.indexDao(), chosen));
            app.core.AppEntity row = database.rowDao().find("com.example.notes", "com.example.notes.Main", 0);
            row.customIconId = 7L;
            database.rowDao().insert(row);
        }).get();

        editIcon(notes, "Round Icons");
        String noIcon = context.getString(R.string.icon_pack_dialog_default_icon_title);
        // The default-icon question is expected once the pack turns out to have nothing for the
        // app.
        TestApps.idleUntil(() -> noIcon.equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        // Its preview shows the app's name and icon.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Idling lets the preview's name and icon be bound before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(notes, ((android.widget.TextView) ask.findViewById(R.id.content_text_view)).getText().toString());
        assertTrue(((ImageView) ask.findViewById(R.id.icon_image_view)).getDrawable() != null);
        // Accepting the default icon is expected to clear Notes' customIconId.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls the row through the executor; a failed lookup becomes an AssertionError, because
        // the lambda cannot throw a checked exception.
        TestApps.idleUntil(() -> {
            try {
                return executor.submit(() -> database.rowDao().find("com.example.notes", "com.example.notes.Main", 0).customIconId).get() == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(null, executor.submit(() -> database.rowDao().find("com.example.notes", "com.example.notes.Main", 0).customIconId).get());
    }

    @Test
    public void theInstalledIconPacksAreListed() {
        installPack();
        // labels reads every row of the packs list as text.
        List<String> labels = labels(iconPacks());
        // The installed pack is expected last, and an ordinary app such as Mail is not listed.
        assertEquals("Round Icons", labels.get(labels.size() - 1));
        assertFalse(labels.contains(mail));
    }

    @Test
    public void aPickedIconPackIsChangedToUnderItsProgressThenPreviewed() {
        installPack();
        AlertDialog packs = iconPacks();
        shadowOf(packs).clickOnItem(labels(packs).indexOf("Round Icons"));
        // Waits for the apply dialog, then checks the titles of every dialog shown so far for the
        // changing-pack progress dialog.
        TestApps.idleUntil(() -> context.getString(R.string.icon_pack_apply).equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        assertTrue(titles().contains(context.getString(R.string.changing_icon_pack)));
        // The chosen pack is stored as its package name.
        assertEquals("com.example.icons", prefs().getString("dralalio.launcher.key.ICON_PACK", null));
    }

    @Test
    public void theIconAssistantTurnedOnWithConsentPutsTheChosenIconBackOnAPackChange() throws Exception {
        installPack();
        // The user once chose an icon of the pack for Mail.
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        int mailRow = executor.submit(() -> database.rowDao().find("com.example.mail", "com.example.mail.Main", 0).id).get();
        // Mapping 7 of Mail's row to the pack's mail_round, standing for a past choice.
        IconMapping chosen = new IconMapping(7, new ItemKey(mailRow, 0), "mail_round", "com.example.icons", null,
                "com.example.icons", "com.example.icons", 0, 1L);
        // Written through DBUtil.performBlocking on the executor; get() blocks until the write is
        // done.
        executor.submit(() -> DBUtil.performBlocking(database, false, true, new DialogActionLambda(19, database.indexDao(), chosen))).get();

        // The packs dialog's neutral button opens the icon assistant.
        iconPacks().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog assistant = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.icon_assistant), title(assistant));
        ViewGroup rows = (ViewGroup) shadowOf(assistant).getView();
        // The assistant's toggle is the last child of its view, and it starts off.
        Switch toggle = (Switch) rows.getChildAt(rows.getChildCount() - 1);
        assertFalse(toggle.isChecked());
        // Clicking the switch is expected to ask for consent rather than turn the assistant on
        // directly.
        toggle.performClick();
        // Turning it on asks for the consent to app categorization.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != assistant);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After consent, both the assistant flag and the categorisation permission are stored.
        TestApps.idleUntil(() -> prefs().getBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", false));
        assertTrue(prefs().getBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false));
        // The assistant dialog is closed before the packs list is opened again.
        assistant.dismiss();

        AlertDialog packs = iconPacks();
        shadowOf(packs).clickOnItem(labels(packs).indexOf("Round Icons"));
        TestApps.idleUntil(() -> context.getString(R.string.icon_pack_apply).equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        // After the pack is applied, Mail's row points at mapping 7 again.
        assertEquals(Long.valueOf(7), executor.submit(() -> database.rowDao().find("com.example.mail", "com.example.mail.Main", 0).customIconId).get());
    }

    @Test
    public void whatAnyconsAreIsToldWithTheirHelpArticle() {
        // The packs dialog's positive button opens the explanation of Anycons.
        iconPacks().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.anycons_explanation_dialog_title), title(about));
        // The short description heads the rows, each row's description under its title.
        ListView rows = about.getListView();
        // Row 0's view is built from the adapter so that the short description can be read as
        // text.
        assertEquals(context.getString(R.string.anycons_description_short), ((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString());
        // A row's label joins its title and its description with a newline.
        assertTrue(labels(about).contains(context.getString(R.string.anycons_description_dialog_item_hassle_free_title) + "\n"
                + context.getString(R.string.anycons_description_dialog_item_hassle_free_description)));
        // The explanation's positive button starts the help article; peekNextStartedActivity
        // leaves the intent queued for the read below.
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> shadowOf(context).peekNextStartedActivity() != null);
        assertEquals("https://help.app.example/article/anycons", shadowOf(context).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAnyconsStyleIsCustomisedWithProThenGivenItsShapeAndItsCategoriesDownloaded() {
        // The material style's label as listed: the anycons name followed by a fixed suffix.
        String material = context.getString(R.string.anycons) + " material (vivid, bold)";
        AlertDialog packs = iconPacks();
        shadowOf(packs).clickOnItem(labels(packs).indexOf(material));
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != packs);
        // Without Pro the sheet offers Pro in place of its Continue button.
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.anycons_customize_title), title(sheet));
        // Without Pro, the sheet's positive button starts PurchaseProActivity.
        sheet.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        sheet.dismiss();

        ((SettingsSource) KoinJavaComponent.get(SettingsSource.class)).state.setValue(new ProStatus(true));
        // Pro is granted by setting SettingsSource's state to a ProStatus of true just above, and
        // the same packs dialog is clicked again.
        shadowOf(packs).clickOnItem(labels(packs).indexOf(material));
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != sheet);
        AlertDialog customise = ShadowAlertDialog.getLatestAlertDialog();
        // Thin thickness is picked and confirmed; the shape step comes next.
        shadowOf(customise).clickOnItem(labels(customise).indexOf(context.getString(R.string.anycons_thickness_thin)));
        customise.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != customise);
        AlertDialog shapes = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(shapes).clickOnItem(labels(shapes).indexOf(context.getString(R.string.icon_shape_circle)));
        shapes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The pack key is stored once the shape is confirmed.
        TestApps.idleUntil(() -> prefs().getString("dralalio.launcher.key.ICON_PACK", null) != null);
        assertEquals("~nld.material.vivid.thin", prefs().getString("dralalio.launcher.key.ICON_PACK", null));
        // The shape is stored as the int key of IconShape.CIRCLE.
        assertEquals((int) IconShape.CIRCLE.key, prefs().getInt("dralalio.launcher.key.ICON_SHAPE", -1));
        // Their app categories are downloaded, which fails at the backend's stand-in.
        String failed = context.getString(R.string.download_anycon_categories_failed_title);
        // The category download ends in the failure dialog, which the wait looks for by title.
        TestApps.idleUntil(() -> failed.equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        assertEquals(failed, title(ShadowAlertDialog.getLatestAlertDialog()));
    }

    private void installPack() {
        // A package labelled "Round Icons", installed on the package manager shadow.
        PackageInfo pack = new PackageInfo();
        pack.packageName = "com.example.icons";
        pack.applicationInfo = new ApplicationInfo();
        pack.applicationInfo.packageName = pack.packageName;
        pack.applicationInfo.nonLocalizedLabel = "Round Icons";
        shadowOf(context.getPackageManager()).installPackage(pack);
        ComponentName theme = new ComponentName(pack.packageName, pack.packageName + ".Theme");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(theme);
        // An activity of the pack with the themes intent filter, the action through which packs
        // are found.
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(theme, new IntentFilter("org.adw.launcher.THEMES"));
    }

    /** Long-presses the app in the drawer, and picks the icon pack in its details' Edit icon or name. */
    private void editIcon(String app, String pack) {
        activity.findViewById(R.id.home_fab).performClick();
        TestApps.idleUntil(() -> icon(app) != null);
        // The icon's parent is the drawer row, and its long press must report that it was handled.
        assertTrue(((View) icon(app).getParent()).performLongClick());
        ViewGroup actions = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.item_details_actions);
        String edit = context.getString(R.string.app_options_edit_icon_or_name);
        // Clicks every TextView among the actions whose text equals the edit label; contentEquals
        // compares the String with the CharSequence.
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (actions.getChildAt(i) instanceof android.widget.TextView
                    && edit.contentEquals(((android.widget.TextView) actions.getChildAt(i)).getText())) {
                actions.getChildAt(i).performClick();
            }
        }
        TestApps.idleUntil(() -> edit.equals(title(ShadowAlertDialog.getLatestAlertDialog())));
        AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
        // The pack is then picked by its label in the editor's list.
        shadowOf(editor).clickOnItem(labels(editor).indexOf(pack));
    }

    /** Opens home menu's icon packs and waits for their list. */
    private AlertDialog iconPacks() {
        // With a null choice, menu clicks the Icon packs entry and nothing more.
        AlertDialog menu = menu(R.string.icon_packs, null);
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != menu);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> labels(AlertDialog dialog) {
        // Each item goes through String.valueOf, so a null item becomes "null".
        List<String> labels = new ArrayList<>();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            labels.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return labels;
    }

    private static String title(AlertDialog dialog) {
        // No dialog gives null rather than the string "null", which keeps the title waits false
        // until a dialog exists.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    /** The titles of the dialogs shown so far. */
    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Every dialog shown so far is cast to AlertDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            titles.add(title((AlertDialog) dialog));
        }
        return titles;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Long-presses home, picks the menu entry and, when given, the choice of the dialog it opens. */
    private AlertDialog menu(int entry, String choice) {
        // Backs out first, so a drawer opened earlier is out of the way before home_page is
        // long-pressed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.findViewById(R.id.home_page).performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(indexOf(menu.getListView(), context.getString(entry)));
        // After a choice is picked, the drawer is reopened so the icons can be read right away.
        if (choice != null) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(indexOf(dialog.getListView(), choice));
            activity.findViewById(R.id.home_fab).performClick();
        }
        // Returns the menu dialog itself; iconPacks waits until a different dialog is the latest.
        return menu;
    }

    /** The index of the row of list whose text is text. */
    public static int indexOf(ListView list, String text) {
        // Compares String.valueOf of each item with text; the first match wins, and no match
        // throws an AssertionError naming text.
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                return i;
            }
        }
        throw new AssertionError("no " + text);
    }

    private ImageView icon(String label) {
        // Only the list's attached children are searched; null is returned while no row matches.
        RecyclerView list = activity.findViewById(R.id.apps_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (label.equals(String.valueOf(child.getContentDescription()))) {
                return child.findViewById(R.id.item_icon);
            }
        }
        return null;
    }

    /** The colour the icon has at (x, y) of a 100 x 100 box; 0 while none is drawn. */
    private static int pixel(ImageView icon, int x, int y) {
        // No view, no drawable or a drawable that is not a BitmapDrawable gives 0, which the waits
        // treat as not yet drawn.
        Drawable drawable = icon == null ? null : icon.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        return pixel(((BitmapDrawable) drawable).getBitmap(), x, y);
    }

    private static int pixel(Bitmap bitmap, int x, int y) {
        // Scales the 0–100 point onto the bitmap: on a bitmap 201 px wide, x = 50 reads column 50
        // * 200 / 100 = 100, and x = 100 reads the last column.
        return bitmap.getPixel(x * (bitmap.getWidth() - 1) / 100, y * (bitmap.getHeight() - 1) / 100);
    }

    private static int alpha(ImageView icon, int x, int y) {
        // The alpha of the sampled colour; it is 0 when nothing is drawn.
        return Color.alpha(pixel(icon, x, y));
    }

    /** The app's own icon, as LauncherApps gives it, drawn size x size. */
    private Bitmap drawn(LauncherActivityInfo app, int size) {
        // Draws the icon LauncherApps gives at the display's density into an ARGB_8888 bitmap of
        // size x size.
        Drawable own = app.getIcon(context.getResources().getDisplayMetrics().densityDpi);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        own.setBounds(0, 0, size, size);
        own.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** An icon pack's resources: its appfilter and one drawable, a solid colour. */
    private static final class PackResources extends Resources {
        private final String appFilter;
        private final String drawable;
        private final int color;

        PackResources(String appFilter, String drawable, int color) {
            // Built on a bare AssetManager with no metrics or configuration; the overrides below
            // answer the pack lookups made of it.
            super(new AssetManager(), null, null);
            this.appFilter = appFilter;
            this.drawable = drawable;
            this.color = color;
        }

        @Override
        public int getIdentifier(String name, String type, String packageName) {
            // appfilter is id 1, the drawable's name is id 2, and any other name is 0, the value
            // getIdentifier gives for an unknown name.
            return name.equals("appfilter") ? 1 : name.equals(drawable) ? 2 : 0;
        }

        @Override
        public XmlResourceParser getXml(int id) {
            // Whatever the id, the parser is built over the appfilter string.
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(appFilter));
                // A proxy turns the pull parser into an XmlResourceParser: close() does nothing,
                // and every other call is passed to the XmlPullParser method with the same name
                // and parameter types.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {XmlResourceParser.class},
                        (proxy, method, args) -> method.getName().equals("close") ? null
                                : XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(parser, args));
            } catch (XmlPullParserException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public Drawable getDrawable(int id, Theme theme) {
            // Whatever the id, the result is a new ColorDrawable of the pack's colour.
            return new ColorDrawable(color);
        }
    }
}
