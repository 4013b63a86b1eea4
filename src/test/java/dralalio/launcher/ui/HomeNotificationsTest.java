/*
 * Checks how HomeActivity shows notifications that a NotificationListener receives, and what the
 * user can do with them from home. Each test marks InitStatus ready, builds the activity, connects
 * a listener with TestNotifications.connect and posts a Notification through it. The listener is
 * kept in a field so the @After method can disconnect it. The first test follows one chat message
 * into the Notification table, onto a home_items row, through its chips and into its reply popup,
 * checking replies through the broadcasts Robolectric records. The second test long-presses a row
 * for its channel settings and swipes it away through the list's ItemTouchHelper callback.
 */
package dralalio.launcher.ui;

import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.InitStatus;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.savesystem.Database;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeNotificationsTest {
    /**
     * Set by a test once it has connected; it stays null if a test fails earlier, which disconnect
     * checks for.
     */
    private NotificationListener listener;

    /**
     * Runs after every test, so a listener connected in one test is disconnected before the next
     * test starts.
     */
    @After
    public void disconnect() {
        if (listener != null) {
            listener.onListenerDisconnected();
        }
    }

    @Test
    public void postedMessageShowsOnHomeAndItsPopupSendsTheTypedReply() {
        Context context = RuntimeEnvironment.getApplication();
        // Written before the activity is built, as in the other tests of this package.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Connected after home is built, so home is already showing when the notification arrives.
        listener = TestNotifications.connect();

        // A chat app posts a message that can be replied to.
        PendingIntent replyIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.example.chat.REPLY"), PendingIntent.FLAG_MUTABLE);
        // FLAG_MUTABLE lets the RemoteInput results be filled into the broadcast when a reply is
        // sent. The key "reply_text" and the single choice "Sure" are what the chip and popup
        // checks below read back.
        Notification.Action reply = new Notification.Action.Builder(null, "Reply", replyIntent)
                .addRemoteInput(new RemoteInput.Builder("reply_text").setChoices(new CharSequence[] {"Sure"}).build()).build();
        // The text home shows comes from this MessagingStyle message; no content text is set.
        Person alice = new Person.Builder().setName("Alice").build();
        Notification message = new Notification.Builder(context, "chats").setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle("Alice").setColor(0xFF3366CC)
                .setStyle(new Notification.MessagingStyle(new Person.Builder().setName("Me").build())
                        .addMessage("Lunch today?", System.currentTimeMillis(), alice))
                .addAction(reply).build();
        // Posted under the chat app's package, which is what the signals chip later stores.
        TestNotifications.post(listener, "com.example.chat", message);
        // The listener records it in the program's database.
        SupportSQLiteDatabase db = KoinJavaComponent.<Database>get(Database.class).getOpenHelper().getWritableDatabase();
        // Recording is asynchronous; recorded counts the table's rows.
        TestApps.idleUntil(() -> recorded(db) == 1);
        assertEquals(1, recorded(db));
        // Nothing has removed it, whatever its colour.
        try (Cursor cursor = db.query("SELECT removal_reason FROM Notification")) {
            // The result of moveToFirst is not checked, because the count above already showed
            // that one row exists.
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }

        RecyclerView items = activity.findViewById(R.id.home_items);
        // The list has one child once the posted notification is bound.
        TestApps.idleUntil(() -> items.getChildCount() == 1);
        View row = items.getChildAt(0);
        assertEquals("Alice", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Lunch today?", ((TextView) row.findViewById(R.id.text)).getText().toString());

        // Its chips: its Reply action, "Add to signals", which adds the chat app to the signals, and
        // the quick reply the app suggests, which is sent as the reply.
        ViewGroup chips = row.findViewById(R.id.chip_group);
        // The chips are read by index 0, 1 and 2 in the order described above.
        assertEquals(3, chips.getChildCount());
        assertEquals("Reply", ((TextView) chips.getChildAt(0)).getText().toString());
        // Clicking the signals chip writes the package into NOTIFICATION_SIGNALS. The set is read
        // straight from preferences with no wait, so the write is expected to be visible at once.
        chips.getChildAt(1).performClick();
        assertEquals(Set.of("com.example.chat"), context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE).getStringSet("dralalio.launcher.key.NOTIFICATION_SIGNALS", null));
        assertEquals("Sure", ((TextView) chips.getChildAt(2)).getText().toString());
        // The suggestion chip fires the reply PendingIntent; Robolectric records the broadcast,
        // and the last one recorded is the one it sent.
        chips.getChildAt(2).performClick();
        List<Intent> quick = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // getResultsFromIntent reads the results bundle by the RemoteInput key, so "reply_text"
        // must match the key the action was built with.
        assertEquals("Sure", RemoteInput.getResultsFromIntent(quick.get(quick.size() - 1)).getCharSequence("reply_text").toString());

        // A click on the row opens the reply popup, which is then found as the latest dialog.
        row.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText field = popup.findViewById(R.id.reply_edit_text);
        field.setText("On my way");
        // The typed text is sent through the editor's IME_ACTION_SEND; no button is pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // The newest broadcast, recorded after the quick reply's, is the popup's reply, sent
        // through the same PendingIntent and its action.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent replied = sent.get(sent.size() - 1);
        assertEquals("com.example.chat.REPLY", replied.getAction());
        assertEquals("On my way", RemoteInput.getResultsFromIntent(replied).getCharSequence("reply_text").toString());
    }

    @Test
    public void aSwipedNotificationLeavesHomeAndALongPressOpensItsChannelSettings() {
        Context context = RuntimeEnvironment.getApplication();
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        listener = TestNotifications.connect();
        // A plain notification from another package, on channel "inbox", with a title and text but
        // no actions.
        TestNotifications.post(listener, "com.example.mail", new Notification.Builder(context, "inbox")
                .setSmallIcon(android.R.drawable.sym_action_email).setContentTitle("Bob").setContentText("Invoice").build());
        RecyclerView items = activity.findViewById(R.id.home_items);
        TestApps.idleUntil(() -> items.getChildCount() == 1);

        // getNextStartedActivity takes the settings intent off the queue, so it is read once here.
        items.getChildAt(0).performLongClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals("com.example.mail", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertEquals("inbox", settings.getStringExtra(":settings:fragment_args_key"));

        // ItemTouchHelper attaches itself to the list as an item decoration, so it is found among
        // the decorations; the last match is kept.
        ItemTouchHelper swipe = null;
        for (int i = 0; i < items.getItemDecorationCount(); i++) {
            if (items.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                swipe = (ItemTouchHelper) items.getItemDecorationAt(i);
            }
        }
        // Its callback is a private field read through ReflectionHelpers, so the swipe is made by
        // calling onSwiped directly instead of dispatching drag events.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(swipe, "mCallback");
        callback.onSwiped(items.getChildViewHolder(items.getChildAt(0)), ItemTouchHelper.LEFT);
        // The swiped row is gone once the list has updated.
        TestApps.idleUntil(() -> items.getChildCount() == 0);
    }

    private static long recorded(SupportSQLiteDatabase db) {
        try (Cursor cursor = db.query("SELECT count(*) FROM Notification")) {
            // count(*) yields one row; an empty cursor gives 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
