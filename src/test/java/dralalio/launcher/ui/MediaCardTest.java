/*
 * Drives HomeActivity's media card end to end under Robolectric. Each test builds home and
 * connects the notification listener. Then play() registers a fake media session with the
 * MediaSessionManager shadow and posts that app's MediaStyle notification to the listener. The
 * session is backed by a proxy ISessionController from sessionToken(), which appends each
 * transport command it gets to a list, so the card's buttons and swipe are checked through the
 * commands recorded. The listener connected in a test is kept in a field so the teardown can
 * disconnect it.
 */
package dralalio.launcher.ui;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.InitStatus;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaCardTest {
    /**
     * Set by each test once it connects; read by play() to post notifications and by the teardown.
     */
    private NotificationListener listener;

    @After
    public void disconnect() {
        // Null when a test fails before connecting, so the check keeps the teardown from throwing
        // on top of that failure.
        if (listener != null) {
            listener.onListenerDisconnected();
        }
    }

    @Test
    public void cardShowsWhatThePlayingSessionPlaysAndItsButtonsControlIt() {
        Context context = RuntimeEnvironment.getApplication();
        // packageName + "_preferences" is the file Android's default shared preferences use, so
        // values written here are the ones the settings read.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // Written before HomeActivity is built, so that its setup reads it.
        new InitStatus(prefs).setReady(1);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        // The user has given the launcher notification access: the system connects its listener.
        listener = TestNotifications.connect();

        // A music app plays: its media session (the system's side records the commands it gets) and its notification.
        List<String> commands = new ArrayList<>();
        play(context, "com.example.music", "Blue Song", PlaybackState.STATE_PLAYING, commands);

        // With Features > Media player off, home shows no card; the user turns it on and comes back home.
        RecyclerView items = activity.findViewById(R.id.home_items);
        // Runs the pending main-thread work first, so the zero count is checked after home has had
        // its chance to add a card.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, items.getChildCount());
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).apply();
        // The preference is written after setup, so the test relies on this stop/start cycle for
        // home to show the card.
        home.stop().start();
        // The condition checks the title as well as the count, so the assertions below run on a
        // row already bound to the session.
        TestApps.idleUntil(() -> items.getChildCount() == 1 && "Blue Song".contentEquals(text(items.getChildAt(0), R.id.title)));
        View card = items.getChildAt(0);
        assertEquals("Blue Song", text(card, R.id.title).toString());
        assertEquals("The Band", text(card, R.id.subtitle).toString());

        // The session is playing, so the play button sends "pause"; skip next then sends "next",
        // giving the ordered list asserted below.
        card.findViewById(R.id.action_play).performClick();
        card.findViewById(R.id.action_skip_next).performClick();
        assertEquals(List.of("pause", "next"), commands);
    }

    @Test
    public void ofTwoSessionsThePlayingOneIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        mediaPlayerOn(context);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        listener = TestNotifications.connect();
        // A radio app was paused, then a music app started playing.
        play(context, "com.example.radio", "Old Song", PlaybackState.STATE_PAUSED, new ArrayList<>());
        // Added after the paused radio session and the only one playing, so the card must show
        // this session's title.
        play(context, "com.example.music", "Blue Song", PlaybackState.STATE_PLAYING, new ArrayList<>());

        RecyclerView items = activity.findViewById(R.id.home_items);
        TestApps.idleUntil(() -> items.getChildCount() == 1 && "Blue Song".contentEquals(text(items.getChildAt(0), R.id.title)));
        assertEquals("Blue Song", text(items.getChildAt(0), R.id.title).toString());
    }

    @Test
    public void aLongPressExplainsTheCardAndASwipeStopsThePlayerAndTakesTheCardAway() {
        Context context = RuntimeEnvironment.getApplication();
        mediaPlayerOn(context);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        listener = TestNotifications.connect();
        List<String> commands = new ArrayList<>();
        play(context, "com.example.music", "Blue Song", PlaybackState.STATE_PLAYING, commands);
        RecyclerView items = activity.findViewById(R.id.home_items);
        // Only the row's presence is awaited, because the long press and the swipe don't depend on
        // its text.
        TestApps.idleUntil(() -> items.getChildCount() == 1);

        items.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The long press must show a dialog, and its title is compared with the media player
        // dialog's string.
        AlertDialog explained = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.media_player_dialog_title), shadowOf(explained).getTitle().toString());
        explained.dismiss();

        // The playing app's notification can't be swiped away: the swipe stops it and home hands its session back.
        ItemTouchHelper swipe = null;
        // ItemTouchHelper attaches itself to a RecyclerView as an item decoration, so the helper
        // is found among them; the last match is kept.
        for (int i = 0; i < items.getItemDecorationCount(); i++) {
            if (items.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                swipe = (ItemTouchHelper) items.getItemDecorationAt(i);
            }
        }
        // ItemTouchHelper keeps its callback in a private field. Calling onSwiped directly stands
        // in for a finished swipe without driving touch events.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(swipe, "mCallback");
        callback.onSwiped(items.getChildViewHolder(items.getChildAt(0)), ItemTouchHelper.RIGHT);
        TestApps.idleUntil(() -> items.getChildCount() == 0);
        // The swipe must send exactly one command, "stop", to the session, and take the card count
        // to zero.
        assertEquals(List.of("stop"), commands);
    }

    /**
     * Same preferences file as the first test; the media player is on before home is built, so no
     * stop/start cycle is needed.
     */
    private static void mediaPlayerOn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        new InitStatus(prefs).setReady(1);
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).apply();
    }

    /** An app's media session in state, playing title by The Band, and its media notification. */
    private void play(Context context, String app, String title, int state, List<String> commands) {
        // Each call gets its own token and binder, so two sessions in one test stay distinct.
        MediaSession.Token token = sessionToken(commands);
        MediaController session = new MediaController(context, token);
        shadowOf(session).setPackageName(app);
        shadowOf(session).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "The Band").build());
        shadowOf(session).setPlaybackState(new PlaybackState.Builder().setState(state, 0, 1f).build());
        // Registering the controller makes the session visible through MediaSessionManager. The
        // notification posted next carries the same token in its MediaStyle, which ties the two
        // together.
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(session);
        // Marked ongoing, as a playing app's media notification is.
        Notification notification = new Notification.Builder(context, "playback").setSmallIcon(android.R.drawable.ic_media_play)
                .setOngoing(true).setStyle(new Notification.MediaStyle().setMediaSession(token)).build();
        TestNotifications.post(listener, app, notification);
    }

    /**
     * Assumes the view with that id is a TextView; a missing view or another view type throws.
     */
    private static CharSequence text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText();
    }

    /** A session token whose session records the transport commands it gets. */
    private static MediaSession.Token sessionToken(List<String> commands) {
        // asBinder returns this binder to identify the session; hashCode uses it, and equals
        // compares proxies by identity.
        Binder binder = new Binder();
        ISessionController controller = (ISessionController) Proxy.newProxyInstance(ISessionController.class.getClassLoader(),
                new Class<?>[] {ISessionController.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return binder;
                        case "hashCode":
                            return binder.hashCode();
                        case "equals":
                            return proxy == args[0];
                        case "play":
                        case "pause":
                        case "next":
                        case "previous":
                        // Transport commands are recorded by method name, in call order, and
                        // return nothing.
                        case "stop":
                            commands.add(method.getName());
                            return null;
                        default:
                            // A proxy that returns null for a primitive return type throws
                            // NullPointerException, so boolean, long and int methods get false, 0L
                            // and 0; any other type gets null.
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? (Object) false : type == long.class ? (Object) 0L
                                    : type == int.class ? (Object) 0 : null;
                    }
                });
        // The Token constructor that takes a uid and an ISessionController is not public, so it is
        // called through reflection with this process's uid.
        return ReflectionHelpers.callConstructor(MediaSession.Token.class,
                ClassParameter.from(int.class, Process.myUid()), ClassParameter.from(ISessionController.class, controller));
    }
}
