package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.os.UserManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.InitStatus;
import app.core.ServiceLocator;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.AddItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A shortcut an app asks to pin is previewed, accepted, stored and shown in home's favourites. */
@RunWith(RobolectricTestRunner.class)
public class PinnedShortcutsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void aConfirmedPinRequestAddsTheShortcut() throws Exception {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        TestApps.install(context, "com.example.mail", "Mail");
        Context mail = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.mail";
            }
        };
        ShortcutInfo shortcut = new ShortcutInfo.Builder(mail, "compose").setShortLabel("Compose")
                .setIntent(new Intent(Intent.ACTION_SEND)).build();
        // The system's side of the request, as LauncherApps hands it over.
        AtomicBoolean accepted = new AtomicBoolean();
        IPinItemRequest inner = (IPinItemRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IPinItemRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getShortcutInfo":
                            return shortcut;
                        case "accept":
                            accepted.set(true);
                            return true;
                        default:
                            return method.getReturnType() == boolean.class ? true : null;
                    }
                });
        LauncherApps.PinItemRequest request = ReflectionHelpers.callConstructor(LauncherApps.PinItemRequest.class,
                ClassParameter.from(IPinItemRequest.class, inner),
                ClassParameter.from(int.class, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        AddItemActivity add = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Compose", ((TextView) dialog.findViewById(R.id.content_text_view)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        RecyclerView favorites = home.findViewById(R.id.favorites_list);
        TestApps.idleUntil(() -> favorites.getChildCount() == 1);
        assertTrue(accepted.get());
        assertTrue(add.isFinishing());
        View row = favorites.getChildAt(0);
        assertEquals("Compose", ((TextView) row.findViewById(R.id.item_label)).getText().toString());
        long user = context.getSystemService(UserManager.class).getSerialNumberForUser(Process.myUserHandle());
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        assertNotNull(Executors.newSingleThreadExecutor().submit(() -> database.listingDao().find("com.example.mail", "compose", user)).get());
    }
}
