/*
 * Shows the current media session as a home-screen card, with its title, subtitle, artwork and
 * play state, and drives that session's transport controls. The constructor caches the controller,
 * its description and its playback state, then registers a MediaCallback built around this card
 * and adds the card to the wallpaper source's listeners. bind compares what the view holder
 * already shows with the cached description and albumArt. When they differ it launches a
 * BitmapRenderJob on the shared scope and cancels the holder's previous job. Clicks skip tracks,
 * toggle play or pause with spring animations, or open the session's content, and skip timestamps
 * recorded here shape the next render.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.time.DurationUnit;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.theming.ThemeAwareWallpaper;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Ordering comes from compareWith through compareTo. The control callbacks below route skip, play
 * and content clicks.
 */
public final class MediaPlayerCard extends HomeScreenItem implements ComparableRequirement, ControlListener {
    public static final long DEBOUNCE_MS;
    /**
     * Metadata keys loadArtwork tries in this order: album art, then general art, then display
     * icon. The first key whose URI decodes wins.
     */
    public static final String[] artUriKeys;
    public static final CompanionObject Companion = new CompanionObject();
    public static final long SKIP_WINDOW_MS;
    public static final long UPDATE_WINDOW_MS;
    /**
     * Artwork bind hands to the render job; while it is null bind never treats the holder as up to
     * date, so every bind launches a render.
     */
    public Bitmap albumArt;
    public final FeatureHost featureHost;
    public final MediaCallback callback;
    public final Context context;
    /**
     * Cleared in onUnbind.
     */
    public Cancelable artworkJob;
    public final int limit;
    public final MediaLogger logger;
    public final MediaController mediaController;
    public MediaDescription mediaDescription;
    public NotificationEntry entry;
    /**
     * Times in SystemClock.elapsedRealtime milliseconds, starting at 0. bind treats the view as
     * expired when the current time is not within UPDATE_WINDOW_MS of lastUpdateTime.
     */
    public long lastUpdateTime;
    /**
     * skip writes these two timestamps, and bind compares them to decide whether the latest skip
     * was a recent skip to the previous track.
     */
    public long lastSkipNextTime;
    public long lastSkipPreviousTime;
    public final int priority;
    public final RestoreTarget restoreTarget;
    public final RootHolder rootHolder;
    public final Spring springStiff;
    public final Spring springSoft;
    public final Spring springBounce;
    public final CardState state;
    public final SkipHandler skipTrack;
    public final CoroutineScope scope;
    public final WallpaperSource wallpaperSource;
    /**
     * Nullable and compared with areEqual, so null counts as not playing.
     */
    public Boolean isPlayingState;
    public Job pendingTask;
    public final MediaController.TransportControls transportControls;
    public final int viewType;
    public final boolean active;

    static {
        int intDelays = Delays.DEFAULT_DELAY;
        DurationUnit durationUnit = DurationUnit.MILLISECONDS;
        DEBOUNCE_MS = Delay.of(250, durationUnit);
        // UPDATE_WINDOW_MS is the 300 ms expiry window bind uses, and SKIP_WINDOW_MS is the 5
        // second window for a recent previous-track skip.
        UPDATE_WINDOW_MS = Delay.of(300, durationUnit);
        SKIP_WINDOW_MS = Delay.of(5, DurationUnit.SECONDS);
        artUriKeys = new String[]{"android.media.metadata.ALBUM_ART_URI", "android.media.metadata.ART_URI", "android.media.metadata.DISPLAY_ICON_URI"};
    }

    public MediaPlayerCard(CardState cardState, RootHolder rootHolder, Context context, FeatureHost featureHost,
                           WallpaperSource wallpaperSource, CoroutineScope coroutineScope,
                           SkipHandler skipHandler, RestoreTarget restoreTarget, MediaLogger mediaLogger) {
        super(45);

        active = true;
        this.state = cardState;
        this.rootHolder = rootHolder;
        this.context = context;
        this.featureHost = featureHost;
        this.wallpaperSource = wallpaperSource;
        this.scope = coroutineScope;
        this.skipTrack = skipHandler;
        this.restoreTarget = restoreTarget;
        this.logger = mediaLogger;
        this.mediaController = cardState.mediaController;
        this.viewType = cardState.viewType;
        // Cached once; every play, pause, skip and stop call in this card goes through these
        // controls.
        this.transportControls = this.mediaController.getTransportControls();
        this.entry = cardState.entry;
        MediaMetadata metadata = this.mediaController.getMetadata();
        // Null when the session has no metadata, in which case bind shows empty title and
        // subtitle.
        this.mediaDescription = metadata != null ? metadata.getDescription() : null;
        // The stiff spring drives the play button's scale flings, the soft one the side artwork
        // nudges and the bounce one the container slide on skip.
        Spring spring = new Spring(1.0f);
        spring.damping(0.6f);
        spring.stiffness(400.0f);
        this.springStiff = spring;
        Spring spring2 = new Spring(0.0f);
        spring2.damping(0.6f);
        spring2.stiffness(200.0f);
        this.springSoft = spring2;
        Spring spring3 = new Spring(0.0f);
        spring3.damping(0.55f);
        spring3.stiffness(200.0f);
        this.springBounce = spring3;
        this.limit = 7;
        this.priority = 3;
        this.callback = new MediaCallback(this);
        // Starts as playing and is corrected just below from the live playback state. If that
        // state is null or buffering, it stays TRUE.
        this.isPlayingState = Boolean.TRUE;

        PlaybackState state = this.mediaController.getPlaybackState();
        if (state != null) {
            // animate is false so that building the card does not schedule an item animation.
            onPlaybackStateChanged(state, false);
        }
        // Registered after the initial state is read, so the constructor's own update does not
        // race the callback.
        this.mediaController.registerCallback(this.callback);
        ((ThemeAwareWallpaper) this.wallpaperSource).listeners.add(this);
    }

    /**
     * Logs under the FAVORITES source with the "media_player" tag. Codes used here are 1 open, 2
     * connect, 9 play, 10 pause, 11 previous and 12 next.
     */
    public static void logEvent(int action) {
        InteractionLogger.logWithCategory(InteractionLogger.INSTANCE, action, InteractionSource.FAVORITES, "media_player", 8);
    }

    @Override
    public final void bind(AppScope viewHolder) {
        // Only a CardViewHolder can be bound; any other holder reaches the failed requirement at
        // the end.
        if (viewHolder instanceof CardViewHolder) {
            CardViewHolder holder = (CardViewHolder) viewHolder;
            Bitmap artwork = this.albumArt;
            MediaDescription desc = this.mediaDescription;
            // Null descriptions or texts become "" so they compare equal to an empty TextView
            // text.
            String title = "";
            if (desc != null) {
                CharSequence text = desc.getTitle();
                String mapped = text != null ? TextConversions.toText(text) : null;
                if (mapped == null) {
                    mapped = "";
                }
                title = mapped;
            }

            String subtitle = "";
            desc = this.mediaDescription;
            if (desc != null) {
                CharSequence charSeq = desc.getSubtitle();
                String mapped = charSeq != null ? TextConversions.toText(charSeq) : null;
                if (mapped == null) {
                    mapped = "";
                }
                subtitle = mapped;
            }

            boolean isPlaying = ObjectsUtil.areEqual(this.isPlayingState, Boolean.TRUE);
            // The play icon is set on every bind, even when the rest of the card is left as it is.
            holder.playPauseButton.setImageDrawable(isPlaying ? holder.pauseIcon : holder.playIcon);

            // Nothing to redraw when artwork and texts are already shown
            boolean stateMatches = (artwork != null)
                    && ObjectsUtil.areEqual(((ArtworkDrawable) holder.artworkView.getDrawable()).bitmap, artwork)
                    && ObjectsUtil.areEqual(holder.titleView.getText(), title)
                    && ObjectsUtil.areEqual(holder.subtitleView.getText(), subtitle);
            if (!stateMatches) {
                ((MediaLoggerImpl) this.logger).getClass();
                long now = SystemClock.elapsedRealtime();
                // Example: with lastUpdateTime 10000 and now 10200, 200 ms is inside the 300 ms
                // window, so expired is false.
                boolean expired = !TimeUtils.isWithin(this.lastUpdateTime, UPDATE_WINDOW_MS, now);
                // Example: a previous-track skip at 10000, a next-track skip at 8000 and a bind at
                // 12000 give true. A later next-track skip, or a bind after 15000, gives false.
                boolean isRecentSkip = TimeUtils.isWithin(this.lastSkipPreviousTime, SKIP_WINDOW_MS, now)
                        && this.lastSkipPreviousTime > this.lastSkipNextTime;

                BitmapRenderJob job = new BitmapRenderJob(viewHolder, title, subtitle, expired,
                        this, isRecentSkip, artwork, null);
                // Only the newest render may run on a holder, so any earlier job stored on it is
                // cancelled before the new one is saved.
                Job pending = CoroutineLauncher.launch(this.scope, null, 0, job, 3);
                Job prior = holder.pendingTask;
                if (prior != null) {
                    prior.cancel(null);
                }
                holder.pendingTask = pending;
                return;
            }
            return;
        }
        Requirements.fail("Failed requirement.");
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final boolean onConnectRequested(int flags) {
        logEvent(2);
        NotificationEntry ce = this.entry;
        // A dismissible entry handles the request itself and playback is left alone. Otherwise the
        // session is stopped and handed to the notification listener.
        if (ce.dismissible) {
            return ce.tryDismiss(this.featureHost);
        }
        this.transportControls.stop();

        ((FeatureHostImpl) this.featureHost).getClass();
        NotificationListener.Companion.getClass();
        NotificationListener nl = ListenerProvider.getListener();
        // A missing listener is reported, and the method then returns false.
        if (nl == null) {
            ErrorLogger.report(new IllegalStateException("Listener is null"));
        }
        if (nl != null) {
            PlaybackUtils helper = nl.playback;
            if (helper == null) {
                return false;
            }

            // Hand this session back to the notification listener's tracked packages and controllers
            MediaController ctrl = this.mediaController;
            Set<String> packages = helper.allowedPackages;
            String callerPkg = ctrl.getPackageName();

            // New sets replace the listener's sets instead of being mutated in place, sized for
            // one more element. LinkedHashSet keeps insertion order and ignores a package or
            // controller already present.
            LinkedHashSet<String> updatedPkgs = new LinkedHashSet<>(
                    CollectionCapacity.capacityFor(packages.size() + 1));
            updatedPkgs.addAll(packages);
            updatedPkgs.add(callerPkg);
            helper.allowedPackages = updatedPkgs;

            Set<MediaController> controllers = helper.controllers;
            LinkedHashSet<MediaController> updatedControllers = new LinkedHashSet<>(
                    CollectionCapacity.capacityFor(controllers.size() + 1));
            updatedControllers.addAll(controllers);
            updatedControllers.add(ctrl);
            helper.controllers = updatedControllers;

            // The listener gets its own callback on this controller before it is marked active,
            // and only that path returns true.
            ControllerCallback cb = new ControllerCallback(helper, ctrl);
            ctrl.registerCallback(cb);
            helper.setState(helper.STATE_ACTIVE);
            return true;
        }
        return false;
    }

    @Override
    public final void onControlClick(ItemBinder itemBinder, AppScope viewHolder, View v) {
        View contentView = viewHolder.content;
        int id = v.getId();

        if (id == R.id.action_skip_previous) {
            this.skip(contentView, false);
        } else if (id == R.id.action_skip_next) {
            this.skip(contentView, true);
        } else if (id == R.id.action_play) {
            // The toggle follows the cached isPlayingState, not a fresh read from the controller.
            if (ObjectsUtil.areEqual(this.isPlayingState, Boolean.TRUE)) {
                this.transportControls.pause();
                logEvent(10);
            } else {
                this.transportControls.play();
                logEvent(9);
            }

            // Velocities scale the device's minimum fling velocity. Example: at 50 px/s the button
            // gets -2.5 for its scale flings and the side art gets ±125, with left +125 and right
            // -125. The button springs back to scale 1 and the art to translation 0.
            float verticalCue = -(float) ViewConfiguration.get(v.getContext()).getScaledMinimumFlingVelocity() * 0.05f;
            float horizontalCue = -(float) ViewConfiguration.get(v.getContext()).getScaledMinimumFlingVelocity() * 2.5f;
            CardViewHolder holder = (CardViewHolder) viewHolder;
            ImageView leftArt = holder.leftArt;
            ImageView rightArt = holder.rightArt;

            SpringFling springButton = new SpringFling(v, SpringFling.SCALE_X);
            Spring bounceSpring = this.springStiff;
            springButton.spring = bounceSpring;
            springButton.velocity = verticalCue;
            springButton.start(1.0f);

            SpringFling nudge = new SpringFling(v, SpringFling.SCALE_Y);
            nudge.spring = bounceSpring;
            nudge.velocity = verticalCue;
            nudge.start(1.0f);

            SpringFling leftNudge = new SpringFling(leftArt, SpringFling.TRANSLATION_X);
            Spring softSpring = this.springSoft;
            leftNudge.spring = softSpring;
            leftNudge.velocity = -horizontalCue;
            leftNudge.start(0.0f);

            SpringFling rightNudge = new SpringFling(rightArt, SpringFling.TRANSLATION_X);
            rightNudge.spring = softSpring;
            rightNudge.velocity = horizontalCue;
            rightNudge.start(0.0f);
        } else {
            // Any other id is a content click. The binder's user is set to the entry's source
            // first.
            PrivateSpaceSettings psSettings = (PrivateSpaceSettings) itemBinder;
            SettingsHolder settings = psSettings.holder;
            UserRef userRef = this.entry.sourceKey;
            UserBinder binder = (UserBinder) settings.userBinder;
            binder.setUser(userRef);

            opened:
            {
                // The entry's content intent comes first, then the session activity. If neither
                // opens, because the activity is missing or the send was canceled, FallbackAction
                // is launched. break opened skips that fallback after a successful send.
                if (!this.entry.sendContentIntent(this.featureHost, v, false)) {
                    PendingIntent sessionActivity = this.mediaController.getSessionActivity();
                    if (sessionActivity != null) {
                        Context ctx = this.context;
                        Bundle opts = ActivityOptionsHelper.makeBundle(v, ctx);
                        try {
                            sessionActivity.send(ctx, 0, null, null, null, null, opts);
                            break opened;
                        } catch (PendingIntent.CanceledException e) {
                        }
                    }
                    // No session activity could be opened
                    CoroutineLauncher.launch(this.scope, null, 0,
                            new FallbackAction(this, null, 0), 3);
                }
            }
            // Logged once for every content click, whichever path opened it.
            logEvent(1);
        }

        // Tracked for every control click, including skips and play or pause.
        AnalyticsCompanion companion = AnalyticsHelper.Companion;
        AnalyticsExtensions.track(companion, "interact_media_hsi");
    }

    @Override
    public final int getLimit() {
        return this.limit;
    }

    @Override
    public final void onUnbind() {
        this.artworkJob = null;
        // Passing false cancels any pending item animation for this card.
        this.scheduleAnimation(false);
    }

    @Override
    public final boolean onLongClick(LongClickEvent evt, AppScope holder, View view) {
        FeatureHostHolder host = this.skipTrack.getController();
        ((ValueSourceImpl) host.source).dispatch(new SkipAction(host, 5));
        return true;
    }

    public final void onPlaybackStateChanged(PlaybackState state, boolean animate) {
        int actionPlaying;
        // PlaybackState 3 is STATE_PLAYING and 6 is STATE_BUFFERING. Every other state maps to not
        // playing.
        switch (state.getState()) {
            case 3:
                actionPlaying = 1;
                break;
            case 6:
                actionPlaying = 2;
                break;
            default:
                actionPlaying = 0;
                break;
        }

        boolean playing;
        // Buffering returns before any change, so the play or pause icon is not flipped during a
        // brief buffer.
        if (actionPlaying == 2) {
            return;
        }
        playing = actionPlaying == 1;
        Boolean current = this.isPlayingState;
        // Only a real change updates the state and animates. Example: STATE_PAUSED (2) while TRUE
        // sets FALSE and, with animate true, schedules payload 2.
        if (current == null || !current.equals(playing)) {
            this.isPlayingState = playing;
            if (animate) {
                this.scheduleAnimation(true);
            }
        }
    }

    public final void scheduleAnimation(boolean animate) {
        RootHolder holder = this.rootHolder;
        // Nothing happens unless the root holder reports dismissible and the card is still in its
        // items list.
        if (holder.isDismissible()) {
            int idx = ListUtils.indexOf(holder.items, this, holder.itemKey);
            if (idx < 0) {
                return;
            }
            CardAnimator anim = holder.animator;
            if (animate) {
                Integer payload = 2;
                anim.scheduler.schedule(idx, payload, 1);
            } else {
                anim.cancel(idx);
            }
        }
    }

    @Override
    public final int rank() {
        return 0;
    }

    @Override
    public final int compareTo(Object other) {
        return compareWith((ComparableRequirement) other);
    }

    public final void skip(View container, boolean forward) {
        // SkipFlags.reverse inverts direction. Example: forward true with reverse true becomes
        // skipToPrevious.
        boolean goForward = forward ^ SkipFlags.reverse;
        MediaLogger sh = this.logger;
        MediaController.TransportControls tc = this.transportControls;

        if (goForward) {
            tc.skipToNext();
            ((MediaLoggerImpl) sh).getClass();
            this.lastSkipNextTime = SystemClock.elapsedRealtime();
            logEvent(12);
        } else {
            tc.skipToPrevious();
            ((MediaLoggerImpl) sh).getClass();
            this.lastSkipPreviousTime = SystemClock.elapsedRealtime();
            logEvent(11);
        }

        // Example: a minimum fling velocity of 50 px/s gives a baseVel of -250. Forward flings the
        // container at +250 and backward at -250, and it settles back at translation 0.
        float baseVel = -(float) ViewConfiguration.get(container.getContext()).getScaledMinimumFlingVelocity() * 5.0f;

        SpringFling horizontalShift = new SpringFling(container, SpringFling.TRANSLATION_X);
        horizontalShift.spring = this.springBounce;
        horizontalShift.velocity = goForward ? -baseVel : baseVel;
        horizontalShift.start(0.0f);
    }

    @Override
    public final String toString() {
        return "Mhsi()";
    }

    public static void configureDecoder(ImageDecoder decoder) {
        // Allocator 1 is ImageDecoder.ALLOCATOR_SOFTWARE, which requests a software bitmap rather
        // than a hardware one.
        decoder.setAllocator(1);
    }

    // Decodes the first artwork URI with a local scheme that yields a bitmap
    public static final WallpaperBitmap loadArtwork(MediaPlayerCard self) {
        // With the artwork flag off, or with no metadata, no artwork is produced.
        if (FeatureFlags.artworkEnabled) {
            MediaMetadata metadata = self.mediaController.getMetadata();
            if (metadata != null) {
                String[] keys = artUriKeys;
                int count = keys.length;
                int i = 0;
                Bitmap decoded;
                while (true) {
                    if (i >= count) {
                        decoded = null;
                        break;
                    }
                    String uriStr = metadata.getString(keys[i]);
                    // Null or empty values are skipped and the next key is tried.
                    if (uriStr != null && uriStr.length() != 0) {
                        Uri uriVal = Uri.parse(uriStr);
                        String scheme = uriVal.getScheme();
                        // Only content, android.resource and file schemes are decoded; for example
                        // an http URI is passed over.
                        boolean allowed = scheme != null && (StringMatcher.matches(scheme, "content", false)
                                || StringMatcher.matches(scheme, "android.resource", false)
                                || StringMatcher.matches(scheme, "file", false));

                        if (allowed) {
                            ImageDecoder.Source source = ImageDecoder.createSource(
                                    self.context.getContentResolver(), uriVal);
                            // A decode failure is logged and counts as no bitmap, so the loop goes
                            // on to the next key instead of failing.
                            try {
                                decoded = ImageDecoder.decodeBitmap(source, new DecodeListener());
                            } catch (IOException err) {
                                ShortcutLogHolder.logger.logError(err, "Unable to load bitmap");
                                decoded = null;
                            } catch (RuntimeException err) {
                                ShortcutLogHolder.logger.logError(err, "Unable to load bitmap");
                                decoded = null;
                            }
                        } else {
                            decoded = null;
                        }

                        if (decoded != null) {
                            break;
                        }
                    }
                    i++;
                }
                // null when no key produced a bitmap.
                return decoded != null ? new WallpaperBitmap(decoded) : null;
            }
        }
        return null;
    }
}
