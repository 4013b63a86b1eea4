/*
 * Runs one of many small background jobs as a single coroutine class, with caseId choosing the
 * block that invokeSuspend executes. The jobs range from decrypting a shared theme file, cropping
 * and importing wallpapers and looking up shortcut, icon and calendar data to showing onboarding
 * prompts and logging analytics. A caller builds an instance with an owner and an input for its
 * case. invoke then calls create to make a fresh instance of the same case and runs that copy's
 * invokeSuspend with Unit. For some cases create stores the invoke argument as the new owner, so
 * owner holds a scope, listener, preferences snapshot or event depending on caseId. Exceptions
 * from invokeSuspend leave unchecked through rethrow, while readThemeFile turns its expected read,
 * crypto and parse errors into a failed Result value.
 */
package app.core;

import kotlin.Result;
import kotlin.Unit;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.theming.sharing.SharedTheme;
import dralalio.launcher.theming.sharing.ThemeImporter;
import dralalio.launcher.theming.sharing.ThemeSharingException;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.theming.ThemeWallpaperSource;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.usage.survey.SurveyController;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.io.LimitedInputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class ThemeFileReader extends SuspendLambdaBase implements CoroutineFunction {
    // Selects which of the suspend blocks this instance runs.
    public final int caseId;
    /**
     * Per-case argument fixed at construction and cast in create and invokeSuspend to the type its
     * case expects, for example a Uri for cases 18 and 24, a Bitmap for case 27 or a Set of kept
     * file names for case 20.
     */
    public final Object input;
    /**
     * Holds either the object the block works on, set by the four-argument constructor, or, for
     * cases 4, 5, 8, 9, 19, 25, 26 and 28, the argument that invoke handed to create. It is not
     * final because create assigns it after construction in those cases.
     */
    public Object owner;

    /**
     * Leaves owner null. create uses this form only for the cases that fill owner in right
     * afterwards from the invoke argument.
     */
    public ThemeFileReader(Object input, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.input = input;
    }

    /**
     * Used where the block needs both a receiver object and an input that are known before invoke
     * runs, such as the ThemeImporter and Uri of case 18.
     */
    public ThemeFileReader(Object owner, Object input, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.owner = owner;
        this.input = input;
    }

    // Reads an encrypted shared theme file and decodes it, mapping read errors to failures.
    private final Object readThemeFile(Object result) throws IOException {
        ResultUtils.throwOnFailure(result);
        // Case 18 block: the importer supplies the Context whose ContentResolver opens the Uri,
        // and the format that decodes the decrypted bytes.
        ThemeImporter importer = (ThemeImporter) this.owner;
        Uri uri = (Uri) this.input;
        // The stream starts as null so that the finally clause closes only a stream that was
        // actually opened. An IOException from that close is not caught and leaves the method,
        // which is why it declares IOException.
        InputStream stream = null;
        Object value;
        try {
            if (false) {
                throw (LimitedInputStream.LimitExceededException) null;
            }
            stream = importer.context.getContentResolver().openInputStream(uri);
            // ContentResolver.openInputStream can return null instead of throwing, for instance
            // when the provider has crashed. That case becomes the plain "Failed to read file"
            // failure with no cause attached.
            if (stream == null) {
                ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read file", null);
                Result.Companion.getClass();
                value = new Result.Failure(error);
            } else {
                // The labelled block lets each validation failure store its Result.Failure and
                // jump straight past the decryption to the shared close and box step.
                parse: {
                    BufferedInputStream bufferedStream;
                    // A stream that is already buffered is reused as is. Any other stream is
                    // wrapped with an 8192-byte buffer, so the small header and IV reads below
                    // don't each reach the provider.
                    if (stream instanceof BufferedInputStream) {
                        bufferedStream = (BufferedInputStream) stream;
                    } else {
                        bufferedStream = new BufferedInputStream(stream, 8192);
                    }
                    // Every read below goes through limitedStream instead of the raw stream. An
                    // oversize read that raises LimitExceededException is therefore handled the
                    // same way whether it happens in the header, the IV or the ciphertext.
                    SizeCappedInputStream limitedStream = new SizeCappedInputStream(bufferedStream);
                    int i = 0;
                    KeyGuard keyGuard = new KeyGuard(3, false);
                    // The header is 8 bytes. Bytes 0 to 3 must equal ThemeImporter.MAGIC and byte
                    // 4 is the format version. Bytes 5 to 7 are not checked here, but they are
                    // still authenticated later because the whole array is passed as associated
                    // data.
                    byte[] header = new byte[8];
                    StreamIo.readFully(limitedStream, header);
                    // The magic bytes are compared one at a time, starting from i = 0 as set
                    // above. The first mismatch ends parsing with "Not a valid ... theme file"
                    // before any IV or ciphertext is read.
                    for (; i < 4; i++) {
                        if (header[i] != ThemeImporter.MAGIC[i]) {
                            ThemeSharingException.Error error = new ThemeSharingException.Error("Not a valid Niagara theme file",
                                    null);
                            Result.Companion.getClass();
                            value = new Result.Failure(error);
                            break parse;
                        }
                    }
                    // Only version 1 is accepted. A header with byte 4 equal to 2 is rejected as
                    // "Unsupported theme file version" even if the magic bytes match and the rest
                    // of the file would decrypt.
                    if (header[4] != 1) {
                        ThemeSharingException.Error error = new ThemeSharingException.Error("Unsupported theme file version",
                                null);
                        Result.Companion.getClass();
                        value = new Result.Failure(error);
                        break parse;
                    }
                    // The 12-byte GCM nonce follows the header directly, so the ciphertext starts
                    // at offset 20 of the file.
                    byte[] iv = new byte[12];
                    StreamIo.readFully(limitedStream, iv);
                    // Everything left after the IV is buffered in memory as ciphertext with the
                    // GCM tag at its end. For example, a 100-byte file gives 8 header bytes, 12 IV
                    // bytes and 80 cipher bytes, of which the last 16 are the 128-bit tag, leaving
                    // 64 plaintext bytes.
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    ByteStreams.copyTo(limitedStream, outputStream);
                    byte[] cipherText = outputStream.toByteArray();
                    Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                    // The 128-bit tag length must match the length used when the file was
                    // encrypted, or the tag check in doFinal fails.
                    GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                    byte[] key = new byte[32];
                    if (keyGuard.equals(key)) {
                        throw new IllegalStateException("Unsupported operation");
                    }
                    // Mode 2 is Cipher.DECRYPT_MODE. Cipher.getInstance and init throw
                    // GeneralSecurityException subclasses, which reach the "may be corrupted"
                    // handler.
                    instance.init(2, new SecretKeySpec(key, "AES"), spec);
                    // The associated data must be supplied before doFinal. Since the full 8-byte
                    // header is authenticated, changing any header byte, including the unchecked
                    // bytes 5 to 7, makes doFinal throw AEADBadTagException instead of returning
                    // altered plaintext.
                    instance.updateAAD(header);
                    byte[] plainText = instance.doFinal(cipherText);
                    ThemeSerialFormat format = importer.format;
                    format.getClass();
                    // On success, value is the decoded SharedTheme itself rather than a wrapper.
                    // Only failures are Result.Failure instances, which follows Kotlin's Result
                    // representation, and box wraps either kind for the suspend return.
                    value = format.decodeFromByteArray((KSerializer) SharedTheme.Companion.serializer(), plainText);
                    Result.Companion.getClass();
                }
            }
        } catch (LimitedInputStream.LimitExceededException e) {
            // A stream over its size cap is reported with the distinct FileTooLarge type, not with
            // a message string as the other failures are.
            ThemeSharingException.FileTooLarge large = new ThemeSharingException.FileTooLarge();
            Result.Companion.getClass();
            value = new Result.Failure(large);
        } catch (GeneralSecurityException e) {
            ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read theme file \u2014 the file may be corrupted or was not created by Niagara Launcher",
                    e);
            Result.Companion.getClass();
            value = new Result.Failure(error);
        } catch (EOFException e) {
            ThemeSharingException.Error error = new ThemeSharingException.Error("Not a valid Niagara theme file", e);
            Result.Companion.getClass();
            value = new Result.Failure(error);
        } catch (IOException e) {
            ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read theme file", e);
            Result.Companion.getClass();
            value = new Result.Failure(error);
        } catch (SerializationException e) {
            String message = "Failed to parse theme file: " + e.getMessage();
            ThemeSharingException.Error error = new ThemeSharingException.Error(message, e);
            Result.Companion.getClass();
            value = new Result.Failure(error);
        } catch (OutOfMemoryError e) {
            ThemeSharingException.Error error = new ThemeSharingException.Error("Failed to read theme file", e);
            Result.Companion.getClass();
            value = new Result.Failure(error);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        // Every path that reaches here has assigned value, either to the decoded theme or to a
        // Result.Failure.
        return ResultBox.box(value);
    }

    /**
     * Casts the invoke argument to the type its case expects and passes it to create, which
     * returns a fresh instance of the same caseId whose invokeSuspend is then run with Unit. A
     * wrong argument type fails with ClassCastException before any work starts.
     */
    @Override
    public final Object invoke(Object argument, Object continuation) {
        int i = caseId;
        Unit unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            // Like cases 4, 6, 8, 14, 15, 16, 25, 26 and 28, this case drops the block's return
            // value and always yields Unit. The other cases return whatever invokeSuspend
            // produced.
            case 1:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 3:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            // The Listener passed here becomes the new instance's owner in create. The block then
            // stores it on the controller before deciding whether to show its prompt, and cases 8,
            // 25 and 26 work the same way.
            case 4:
                {
                    Listener listener = (Listener) argument;
                    ((ThemeFileReader) create((Continuation) continuation, listener))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 6:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 7:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 8:
                {
                    Listener listener = (Listener) argument;
                    ((ThemeFileReader) create((Continuation) continuation, listener))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 9:
                {
                    // The argument is a preferences snapshot that case 9 reads through asMap to
                    // learn which keys are stored.
                    ContinuationResult preferences = (ContinuationResult) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, preferences))
                            .invokeSuspend(unit);
                }
            case 10:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 11:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 12:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 13:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 14:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 18:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 19:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 20:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 21:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 22:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 23:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 24:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 25:
                {
                    Listener listener = (Listener) argument;
                    ((ThemeFileReader) create((Continuation) continuation, listener))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 26:
                {
                    Listener listener = (Listener) argument;
                    ((ThemeFileReader) create((Continuation) continuation, listener))
                            .invokeSuspend(unit);
                    return unit;
                }
            case 27:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
            case 28:
                {
                    // Case 28 receives the wallpaper change as its argument, while the tracker to
                    // update is the input fixed at construction.
                    WallpaperChangeEvent event = (WallpaperChangeEvent) argument;
                    ((ThemeFileReader) create((Continuation) continuation, event))
                            .invokeSuspend(unit);
                    return unit;
                }
            // Handles caseId 29, which is the only value create's default branch produces, as well
            // as any other id not listed above.
            default:
                {
                    CoroutineScope scope = (CoroutineScope) argument;
                    return ((ThemeFileReader) create((Continuation) continuation, scope))
                            .invokeSuspend(unit);
                }
        }
    }

    /**
     * Builds the instance that actually runs. Cases that need only their constructed state copy
     * this.owner and input and ignore value. Cases 4, 5, 8, 9, 19, 25, 26 and 28 take value, the
     * invoke argument, as the new owner. The casts check each field against the case's expected
     * type, so a wrongly built instance fails here with ClassCastException.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int i = caseId;
        Object input = this.input;
        switch (i) {
            case 0:
                return new ThemeFileReader((PermissionChecker) this.owner, (String) input, continuation, 0);
            case 1:
                return new ThemeFileReader((ListPublisher) this.owner, (List) input, continuation, 1);
            case 2:
                return new ThemeFileReader((ThemeLoader) this.owner, (ThemeEntry) input, continuation, 2);
            case 3:
                return new ThemeFileReader((ThemeLoader) this.owner, (ThemeDescriptor) input, continuation, 3);
            case 4:
                {
                    ThemeFileReader reader = new ThemeFileReader((PrivacyPromptController) input, continuation, 4);
                    // The three-argument constructor leaves owner null, so it has to be assigned
                    // here before invokeSuspend reads it as the Listener.
                    reader.owner = value;
                    return reader;
                }
            case 5:
                {
                    ThemeFileReader reader = new ThemeFileReader((CoroutineFunction) input, continuation, 5);
                    // For case 5, value is the CoroutineScope whose dispatcher the block later
                    // reads from its context.
                    reader.owner = value;
                    return reader;
                }
            case 6:
                return new ThemeFileReader((ServerErrorPresenter) this.owner, (ServerConnectionException) input,
                        continuation, 6);
            case 7:
                return new ThemeFileReader((SesameIconLoader) this.owner, (Context) input, continuation, 7);
            case 8:
                {
                    ThemeFileReader reader = new ThemeFileReader((OnboardingListenerHost) input, continuation, 8);
                    reader.owner = value;
                    return reader;
                }
            case 9:
                {
                    ThemeFileReader reader = new ThemeFileReader((Set) input, continuation, 9);
                    reader.owner = value;
                    return reader;
                }
            case 10:
                return new ThemeFileReader((ShortcutRepository) this.owner, (ThemeEntry) input, continuation, 10);
            case 11:
                return new ThemeFileReader((ShortcutRepository) this.owner, (PinnedShortcut) input, continuation, 11);
            case 12:
                return new ThemeFileReader((ByteGrid) this.owner, (Rotation) input, continuation, 12);
            case 13:
                return new ThemeFileReader((LookupRepository) this.owner, (String) input, continuation, 13);
            case 14:
                return new ThemeFileReader((SettingsWriter) this.owner, (SettingChange) input, continuation, 14);
            case 15:
                // Case 15 keeps the target screen id, which may be null, as owner and the shared
                // current-screen holder as input.
                return new ThemeFileReader((Integer) this.owner, (MutableValue) input, continuation, 15);
            case 16:
                return new ThemeFileReader((ThemeSelector) this.owner, (ThemeChoice) input, continuation, 16);
            case 17:
                return new ThemeFileReader((WallpaperImporter) this.owner, (WallpaperRequest) input, continuation, 17);
            case 18:
                return new ThemeFileReader((ThemeImporter) this.owner, (Uri) input, continuation, 18);
            case 19:
                {
                    ThemeFileReader reader = new ThemeFileReader((ThemesActivity) input, continuation, 19);
                    reader.owner = value;
                    return reader;
                }
            case 20:
                return new ThemeFileReader((ThemeManager) this.owner, (Set) input, continuation, 20);
            case 21:
                return new ThemeFileReader((IconRenderer) this.owner, (Drawable) input, continuation, 21);
            case 22:
                return new ThemeFileReader((SurveyController) this.owner, (SurveyAnswer) input, continuation, 22);
            case 23:
                return new ThemeFileReader((FileImporter) this.owner, (String) input, continuation, 23);
            case 24:
                return new ThemeFileReader((FileImporter) this.owner, (Uri) input, continuation, 24);
            case 25:
                {
                    ThemeFileReader reader = new ThemeFileReader((ValueExplainerController) input, continuation, 25);
                    reader.owner = value;
                    return reader;
                }
            case 26:
                {
                    ThemeFileReader reader = new ThemeFileReader((ValuePropScreenerController) input, continuation, 26);
                    reader.owner = value;
                    return reader;
                }
            case 27:
                return new ThemeFileReader((WallpaperCropView) this.owner, (Bitmap) input, continuation, 27);
            case 28:
                {
                    ThemeFileReader reader = new ThemeFileReader((WallpaperTypeTracker) input, continuation, 28);
                    reader.owner = value;
                    return reader;
                }
            default:
                // Any caseId outside 0 to 28 produces a copy labelled 29, which invokeSuspend
                // still routes to its default block.
                return new ThemeFileReader((EventLoader) this.owner, (EventQuery) input, continuation, 29);
        }
    }

    /**
     * Runs the block for caseId with the owner and input set by create. o is the resume value,
     * which every case except 18 passes to ResultUtils.throwOnFailure before doing any work.
     * Checked exceptions such as IOException from opening a Uri pass through the outer catch and
     * leave undeclared.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        try {
            int i = caseId;
            // These locals are shared scratch state for the cases. result is used only by case 9,
            // index only by case 20's file loop, and value stays null unless a case assigns it, so
            // several cases return null on their early exits.
            boolean result = true;
            int index = 0;
            Object value = null;
            switch (i) {
                case 0:
                    {
                        // Case 0 resolves a permission group name, held in input, to its label and
                        // icon through the owner's PackageManager.
                        PackageManager manager = ((PermissionChecker) this.owner).packageManager;
                        ResultUtils.throwOnFailure(o);
                        PackageItemInfo permissionGroupInfo;
                        try {
                            permissionGroupInfo = manager.getPermissionGroupInfo((String) this.input, 128);
                        } catch (PackageManager.NameNotFoundException e) {
                            // A permission group name that PackageManager does not know gives a
                            // placeholder with no icon and the label "???" instead of an
                            // exception.
                            return new IconLabel(null, "???");
                        }
                        CharSequence label = permissionGroupInfo.loadLabel(manager);
                        Drawable drawable = permissionGroupInfo.loadIcon(manager);
                        return new IconLabel(drawable, label);
                    }
                case 1:
                    {
                        Unit unit = UnitValue.INSTANCE;
                        ResultUtils.throwOnFailure(o);
                        // Case 1 first rebuilds the publisher's items from the new list and then
                        // tells every registered observer.
                        ListPublisher publisher = (ListPublisher) this.owner;
                        List items = (List) this.input;
                        publisher.items = publisher.buildItems(items);
                        ArrayList observers = publisher.observerRegistry.observers;
                        if (!observers.isEmpty()) {
                            // Observers are notified from the last index to the first, so with
                            // three observers the order is 2, 1, 0. Each observer receives the raw
                            // list passed in, not the rebuilt items.
                            int position = observers.size() - 1;
                            if (position >= 0) {
                                while (true) {
                                    int next = position - 1;
                                    ((ListObserver) observers.get(position)).onListChanged(items);
                                    if (next < 0) {
                                        return unit;
                                    }
                                    position = next;
                                }
                            }
                        }
                        return unit;
                    }
                case 2:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 2 loads a theme entry from the owner's data store on whatever
                        // thread runs this block.
                        DataSource store = ((ThemeLoader) this.owner).store;
                        ThemeEntry theme = (ThemeEntry) this.input;
                        return ((DataSourceImpl) store).load(theme);
                    }
                case 3:
                    // Case 3 renders a preview of the described theme using the loader's preview
                    // context.
                    ResultUtils.throwOnFailure(o);
                    return ThemePreviews.render(((ThemeLoader) this.owner).previewContext,
                            (ThemeDescriptor) this.input, 6);
                case 4:
                    {
                        // Case 4 decides from the current consent state whether the privacy prompt
                        // is needed. If it is, the block adds the prompt fragment to a visible
                        // home screen.
                        Listener listener = (Listener) this.owner;
                        ResultUtils.throwOnFailure(o);
                        PrivacyPromptController controller = (PrivacyPromptController) this.input;
                        controller.listener = listener;
                        boolean needsPrompt = PromptChecks.needsPrompt(((AppSettings) controller.settings).consentState
                                .get());
                        PrivacyPromptController promptController = (PrivacyPromptController) this.input;
                        if (needsPrompt) {
                            // The prompt is recorded as shown before the listener check, so it
                            // counts as shown even when no fragment ends up being added.
                            promptController.promptState.notifyShown();
                            Listener currentListener = promptController.listener;
                            if (currentListener != null && currentListener.isActive()) {
                                ActivityTracker tracker = ActivityTracker.INSTANCE;
                                HomeActivity activity;
                                search: {
                                    // The tracker is locked while its weak references are walked.
                                    // Cleared references, other activity types and finishing
                                    // activities are skipped, and the first HomeActivity at least
                                    // STARTED is chosen. If none qualifies, activity is set to
                                    // null after the loop.
                                    synchronized (tracker) {
                                        ReferenceIterator references = ActivityTracker.references();
                                        while (references.hasNext()) {
                                            Object candidate = ((WeakReference) references.next()).get();
                                            if (!(candidate instanceof HomeActivity)) {
                                                candidate = null;
                                            }
                                            activity = (HomeActivity) candidate;
                                            if (activity == null || activity.isFinishing()) {
                                                continue;
                                            }
                                            ActivityTracker currentTracker = ActivityTracker.INSTANCE;
                                            if (activity.lifecycleHolder.registry.isAtLeast(LifecycleState.STARTED)) {
                                                break search;
                                            }
                                        }
                                        activity = null;
                                    }
                                }
                                if (activity != null) {
                                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                    // The tag lookup stops a repeated run from stacking a second
                                    // prompt fragment on top of one already shown.
                                    if (fragmentManager.findFragmentByTag("onboarding_privacy_prompt") == null) {
                                        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                                        transaction.add(PrivacyPromptFragment.class, null,
                                                "onboarding_privacy_prompt");
                                        transaction.commit();
                                    }
                                }
                            }
                        } else {
                            // When no prompt is needed, preferences built with both flags set to
                            // true are saved directly and no fragment is shown.
                            promptController.savePreferences(new OnboardingAnalyticsPreferences(true,
                                    true));
                        }
                        return UnitValue.INSTANCE;
                    }
                case 5:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 5 reads the dispatcher from the owner scope's context and runs the
                        // input function to completion on that dispatcher.
                        CoroutineDispatcher dispatcher = (CoroutineDispatcher) ((CoroutineScope) this.owner)
                                .getCoroutineContext()
                                .get(InterceptorKeys.KEY);
                        CompletableValue completable = CompletableValues.create();
                        // The function is started on the global scope, not the owner's, so
                        // cancelling the owner scope does not cancel it. InvokeBlock is handed
                        // completable to finish with the function's outcome.
                        CoroutineBuilders.startOn(GlobalScopes.GLOBAL,
                                dispatcher, 4, new InvokeBlock(completable, (CoroutineFunction) this.input, null, 26));
                        Object outcome;
                        // Each pass blocks the current thread until completable finishes. An
                        // interruption just retries the wait, and if the value was already
                        // complete before the first check, getCompleted returns it without
                        // blocking.
                        while (!completable.isCompleted()) {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                outcome = CoroutineBuilders.runBlocking(dispatcher,
                                        new AwaitBlock(completable, null, 0));
                            } catch (InterruptedException e) {
                                continue;
                            }
                            return outcome;
                        }
                        outcome = completable.getCompleted();
                        return outcome;
                    }
                case 6:
                    ResultUtils.throwOnFailure(o);
                    ServerErrors.show(((ServerErrorPresenter) this.owner).host,
                            (ServerConnectionException) this.input);
                    return UnitValue.INSTANCE;
                case 7:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 7 chooses an icon for a shortcut by its type string. "suggestion"
                        // returns a fixed icon, "quickSearch" tries a stored bitmap first, and
                        // every other type goes to the generic path at the end.
                        SesameIconLoader loader = (SesameIconLoader) this.owner;
                        SesameShortcut shortcut = loader.shortcut;
                        String type = shortcut.type;
                        // The hash comparison only narrows the candidates. The equals call
                        // decides, so a different string that shares a hash still reaches the
                        // generic path.
                        int hashCode = type.hashCode();
                        Object icon;
                        if (hashCode != 172200437) {
                            if (hashCode == 1197722116 && type.equals("suggestion")) {
                                SuggestionIconCompanion companion = SuggestionIcon.Companion;
                                Context context = (Context) this.input;
                                companion.getClass();
                                return SuggestionIconCompanion.create(context);
                            }
                        } else if (type.equals("quickSearch")) {
                            String packageName = shortcut.packageName;
                            byte[] bytes = null;
                            icon = null;
                            // Without a package name no lookup is possible, icon stays null, and
                            // the generic path below is used.
                            if (packageName != null) {
                                String componentName = shortcut.componentName;
                                String className;
                                ComponentName name;
                                // The class name is taken from the flattened component string. If
                                // the string is missing or can't be unflattened, className stays
                                // null and only the package-wide lookup below can run.
                                if (componentName != null
                                        && (name = ComponentName.unflattenFromString(componentName)) != null) {
                                    className = name.getClassName();
                                } else {
                                    className = null;
                                }
                                IconDao dao = loader.iconDatabaseProvider.iconDao();
                                long serial = ((UserProfile) loader.profile).serial;
                                AppDatabase database = dao.database;
                                // The stored icon is keyed by the profile's serial, the package
                                // and the class name, so the same app under another profile finds
                                // no row here.
                                byte[] found = (byte[]) DbUtil.performBlocking(database, true, false,
                                        new QueryBlock(0, serial, packageName, className));
                                // When nothing matches and className is already null, no second
                                // query runs and icon stays null.
                                if (found == null) {
                                    if (className != null) {
                                        // Fall back to the package-wide icon when no component icon is stored.
                                        bytes = (byte[]) DbUtil.performBlocking(database, true, false,
                                                new QueryBlock(0, serial, packageName, null));
                                        icon = bytes;
                                    }
                                } else {
                                    bytes = found;
                                    icon = bytes;
                                }
                                // An empty stored blob counts as no icon, just like a missing row.
                                if (icon != null && bytes.length != 0) {
                                    Bitmap bitmap = null;
                                    try {
                                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
                                    } catch (IllegalArgumentException e) {
                                        // Undecodable data falls back to the default icon below.
                                    }
                                    if (bitmap != null) {
                                        icon = new BitmapIcon(bitmap);
                                    } else {
                                        icon = null;
                                    }
                                } else {
                                    icon = null;
                                }
                            }
                            // Every quickSearch miss, whether the row is missing, empty or
                            // undecodable, falls through to the generic resolution below instead
                            // of returning null.
                            if (icon != null) {
                                return icon;
                            }
                        }
                        // The generic path resolves a drawable from the shortcut's icon Uri, label
                        // and package. It then builds the final icon with the configured shape and
                        // the current theme tint.
                        Drawable drawable = loader.iconResolver.resolveIcon(shortcut.iconUri,
                                shortcut.plainLabel, shortcut.packageName);
                        icon = IconFactory.create(((ContextHolder) loader.contextProvider)
                                .getContext(), drawable,
                                loader.iconConfig.shape,
                                ((ThemeSettings) loader.themeSettings)
                                .getIconTint(), 4);
                        return icon;
                    }
                case 8:
                    {
                        // Case 8 stores the listener on the host and then launches the waiting
                        // block on the host's own scope without waiting for it.
                        Listener listener = (Listener) this.owner;
                        ResultUtils.throwOnFailure(o);
                        OnboardingListenerHost host = (OnboardingListenerHost) this.input;
                        host.listener = listener;
                        CoroutineBuilders.launch((CoroutineScope) host.scope,
                                null, 0, new OnboardingWaitBlock(host, null, 18), 3);
                        return UnitValue.INSTANCE;
                    }
                case 9:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 9 collects the names of every key currently stored in the
                        // preferences snapshot.
                        Iterable keys = (Iterable) ((ContinuationResult) this.owner)
                                .asMap().keySet();
                        ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(keys, 10));
                        for (PreferenceKey key : (Iterable<PreferenceKey>) keys) {
                            names.add(key.name);
                        }
                        Set required = (Set) this.input;
                        // The EmptySet singleton skips the check entirely, and the method returns
                        // true.
                        if (required != EmptySet.INSTANCE) {
                            Iterable requiredNames = (Iterable) required;
                            allPresent: {
                                // Returns true at the first required name that is not stored, and
                                // false when every required name is present or the required
                                // collection is empty. For example, with stored names theme and
                                // icons, required {theme, grid} returns true, while required
                                // {theme} returns false.
                                if (!(requiredNames instanceof Collection) || !((Collection) requiredNames).isEmpty()) {
                                    Iterator iterator = requiredNames.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break allPresent;
                                        }
                                    } while (names.contains((String) iterator.next()));
                                    return result;
                                }
                            }
                            result = false;
                        }
                        return result;
                    }
                case 10:
                    ResultUtils.throwOnFailure(o);
                    // Case 10 renders a theme preview with the shortcut repository as the
                    // rendering source.
                    return ThemePreviews.render((ShortcutRepository) this.owner,
                            (ThemeDescriptor) this.input, 4);
                case 11:
                    {
                        // Case 11 loads the stored row for a pinned shortcut, matched by package,
                        // shortcut id and user serial, and maps it to the app's model.
                        ShortcutRepository repository = (ShortcutRepository) this.owner;
                        PinnedShortcut pinnedShortcut = (PinnedShortcut) this.input;
                        ShortcutInfo info = pinnedShortcut.info;
                        ResultUtils.throwOnFailure(o);
                        ShortcutEntity entity;
                        try {
                            ShortcutDao dao = repository.shortcutDao;
                            String packageName = info.getPackage();
                            String id = info.getId();
                            long userSerial = pinnedShortcut.getUserSerial();
                            entity = (ShortcutEntity) DbUtil.performBlocking(dao.database, true, false,
                                    new QueryBlock(packageName, id, userSerial, dao, 6));
                        } catch (SQLException e) {
                            // Database errors are wrapped with code 1 and the original cause. A
                            // missing row uses code 2 and the message "Shortcut not found", so
                            // callers can tell the two apart.
                            throw new ShortcutCreationException(null, e, 1);
                        }
                        if (entity == null) {
                            throw new ShortcutCreationException("Shortcut not found", null, 2);
                        }
                        return repository.entityMapper.map(entity);
                    }
                case 12:
                    ResultUtils.throwOnFailure(o);
                    // Case 12 builds a data source from the owner's raw grid data and the
                    // requested rotation.
                    return DataSource.create(((ByteGrid) this.owner).data,
                            (Rotation) this.input);
                case 13:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 13 looks up a numeric value by key. It returns a boxed Long, or
                        // null after logging a database error.
                        LookupRepository repository = (LookupRepository) this.owner;
                        String key = (String) this.input;
                        try {
                            long longValue = ((Number) DbUtil.performBlocking(repository.dao.database,
                                    true, false, new LookupBlock(key, 0))).longValue();
                            value = Long.valueOf(longValue);
                        } catch (SQLException e) {
                            ErrorLog.log(e);
                        }
                        return value;
                    }
                case 14:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 14 applies one setting change to the owner's store through the
                        // update block.
                        SettingsUpdates.apply(((SettingsWriter) this.owner).store,
                                (SettingChange) this.input, new UpdateBlock(2));
                        return UnitValue.INSTANCE;
                    }
                case 15:
                    {
                        Unit unit = UnitValue.INSTANCE;
                        ResultUtils.throwOnFailure(o);
                        // Case 15 keeps the current screen in a shared holder and logs close and
                        // open events when the screen changes.
                        MutableValue currentScreen = (MutableValue) this.input;
                        int noScreen = Screens.NONE;
                        Integer previous = (Integer) currentScreen.getValue();
                        Number next = (Integer) this.owner;
                        // If the target equals the current screen, including when both are null,
                        // nothing is logged and the holder is not touched.
                        if (!Checks.areEqual(previous, next)) {
                            Number closed = (Integer) currentScreen.getValue();
                            // A null previous screen means none was open, so only "screen_open" is
                            // logged. For example, going from 3 to 7 logs "screen_close" for the
                            // name of 3, then "screen_open" for the name of 7, and stores 7.
                            if (closed != null) {
                                int intValue = closed.intValue();
                                Analytics analytics = Analytics.INSTANCE;
                                String screenName = Screens.nameOf(intValue);
                                analytics.getClass();
                                Analytics.logEvent(4, "screen_close", screenName, null);
                            }
                            if (next != null) {
                                int intValue = next.intValue();
                                Analytics analytics = Analytics.INSTANCE;
                                String screenName = Screens.nameOf(intValue);
                                analytics.getClass();
                                Analytics.logEvent(4, "screen_open", screenName, null);
                            }
                            // The holder is updated after logging, so the next call compares
                            // against the screen just opened.
                            currentScreen.setValue(next);
                        }
                        return unit;
                    }
                case 16:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 16 turns a theme choice into an index and applies that theme
                        // through the owner's controller.
                        ThemeController controller = ((ThemeSelector) this.owner).themeController;
                        ThemeChoice choice = (ThemeChoice) this.input;
                        int themeIndex;
                        // The default choice always maps to theme index 0.
                        if (choice instanceof DefaultThemeChoice) {
                            themeIndex = 0;
                        } else {
                            if (!(choice instanceof IndexedThemeChoice)) {
                                WhenErrors.noBranchMatched();
                                // A choice subtype other than the two known ones goes to
                                // WhenErrors.noBranchMatched, and no theme is applied.
                                return value;
                            }
                            themeIndex = ((IndexedThemeChoice) choice).index;
                        }
                        ((ThemeManager) controller)
                                .applyTheme(themeIndex, false);
                        value = UnitValue.INSTANCE;
                        return value;
                    }
                case 17:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 17 imports a wallpaper from the request's Uri by decoding it and
                        // then reading its metadata in a second pass.
                        WallpaperImporter importer = (WallpaperImporter) this.owner;
                        ContentResolver contentResolver = importer.context.getContentResolver();
                        Uri uri = ((WallpaperRequest) this.input).uri;
                        InputStream stream = contentResolver.openInputStream(uri);
                        if (stream != null) {
                            Bitmap bitmap;
                            try {
                                // The whole stream is decoded into a bitmap. A null result becomes
                                // an IllegalArgumentException, so an unreadable image never
                                // reaches processing.
                                bitmap = BitmapFactory.decodeStream(stream);
                                if (bitmap == null) {
                                    throw new IllegalArgumentException("failed to decode bitmap");
                                }
                            } catch (Throwable e) {
                                // When decoding throws, closeFinally closes the stream with the
                                // exception in hand, and that same exception then propagates to
                                // the caller.
                                try {
                                    throw e;
                                } finally {
                                    Closeables.closeFinally(stream, e);
                                }
                            }
                            stream.close();
                            // The stream is opened again to read the orientation data.
                            InputStream exifStream = contentResolver.openInputStream(uri);
                            if (exifStream != null) {
                                ExifData exif;
                                try {
                                    exif = new ExifData(exifStream);
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        Closeables.closeFinally(exifStream, e);
                                    }
                                }
                                exifStream.close();
                                // The decoded bitmap and its metadata go to process together, and
                                // the processed result is what this case returns.
                                value = WallpaperImporter.process(importer, bitmap,
                                        exif);
                            } else {
                                Errors.nullValue("Required value was null.");
                            }
                        } else {
                            // Either open returning null reaches Errors.nullValue with the same
                            // message, so the caller cannot tell which pass failed.
                            Errors.nullValue("Required value was null.");
                        }
                        return value;
                    }
                case 18:
                    return readThemeFile(o);
                case 19:
                    {
                        // Case 19 starts one preview-rendering job per built-in theme of the
                        // selected style, all on the owner scope.
                        CoroutineScope scope = (CoroutineScope) this.owner;
                        ResultUtils.throwOnFailure(o);
                        BuiltInThemesCompanion themesCompanion = BuiltInThemes.Companion;
                        ThemesActivity host = (ThemesActivity) this.input;
                        ThemesActivityCompanion activityCompanion = ThemesActivity.Companion;
                        ThemeStyle selectedStyle = host.getViewModel().selectedStyle;
                        ThemeStyle style = selectedStyle == null ? null : selectedStyle;
                        themesCompanion.getClass();
                        // A null selected style is passed through as is, and the theme list for it
                        // comes from BuiltInThemesCompanion.listFor.
                        ArrayList themes = BuiltInThemesCompanion.listFor(style);
                        ArrayList jobs = new ArrayList<>(CollectionUtils.sizeOrDefault(themes, 10));
                        int size = themes.size();
                        int position = 0;
                        while (position < size) {
                            Object item = themes.get(position);
                            position++;
                            ThemeEntry theme = (ThemeEntry) item;
                            // Each job is launched and not awaited. The list of jobs is this
                            // case's return value, and the previews finish independently of it.
                            jobs.add(CoroutineBuilders.launch(scope,
                                    null, 0, new ThemePreviewBlock(theme, host, null, 13),
                                    3));
                        }
                        return jobs;
                    }
                case 20:
                    {
                        // Case 20 deletes regular files in the theme directory whose names are not
                        // in the kept set.
                        Unit unit = UnitValue.INSTANCE;
                        ResultUtils.throwOnFailure(o);
                        try {
                            File[] files = ((File) ((ThemeManager) this.owner).themeDirectory
                                    .getValue()).listFiles();
                            // File.listFiles returns null when the path is not a directory or
                            // cannot be read. In that case this block returns null instead of
                            // Unit.
                            if (files == null) {
                                return value;
                            }
                            Set keptNames = (Set) this.input;
                            int length = files.length;
                            for (; index < length; index++) {
                                File file = files[index];
                                // Subdirectories are never removed, and a failed delete is
                                // ignored. For example, with a.json and b.json present and kept =
                                // {a.json}, only b.json is deleted.
                                if (file.isFile() && !keptNames.contains(file.getName())) {
                                    file.delete();
                                }
                            }
                        } catch (SecurityException e) {
                            ErrorLog.log(e);
                        }
                        value = unit;
                        return value;
                    }
                case 21:
                    ResultUtils.throwOnFailure(o);
                    // Case 21 builds an icon from the drawable with the renderer's context and
                    // then converts that icon to a bitmap.
                    return DrawableBitmaps.toBitmap(IconFactory.create(((ContextHolder) ((IconRenderer) this.owner).contextProvider)
                            .getContext(), (Drawable) this.input, null, false, 14), 0, 3);
                case 22:
                    ResultUtils.throwOnFailure(o);
                    // Case 22 hands the survey answer to the repository and returns its result.
                    return ((SurveyController) this.owner).repository
                            .submit((SurveyAnswer) this.input);
                case 23:
                    ResultUtils.throwOnFailure(o);
                    // Case 23 imports from a file path through the owner's importer.
                    return ((FileImporter) this.owner)
                            .importFromPath((String) this.input);
                case 24:
                    {
                        ResultUtils.throwOnFailure(o);
                        // Case 24 imports from a content Uri. Before any bytes are read, it checks
                        // the provider's reported name and size.
                        FileImporter importer = (FileImporter) this.owner;
                        Context context = importer.context;
                        Uri uri = (Uri) this.input;
                        FileInfo fileInfo = UriMetadata.query(context,
                                uri);
                        if (fileInfo != null) {
                            String displayName = (String) fileInfo.displayName;
                            // The display name must be a bare file name and the size at most
                            // 15000000 bytes. A name like "a/b.json" fails because getName returns
                            // "b.json". A size of exactly 15000000 passes, but 15000001 is
                            // rejected.
                            if (displayName != null
                                    && (displayName.equals(new File(displayName)
                                    .getName()) && fileInfo.size <= 15000000L)) {
                                InputStream stream = null;
                                try {
                                    stream = context.getContentResolver()
                                            .openInputStream(uri);
                                } catch (FileNotFoundException | SecurityException e) {
                                    // An unreadable file is treated as not importable.
                                }
                                // A failed open leaves the stream null, so the case returns null
                                // just as it does for a rejected name or size.
                                if (stream != null) {
                                    value = FileImporter.importStream(importer, stream,
                                            displayName);
                                }
                            }
                        }
                        // null is the result for missing metadata, a rejected name or size, or an
                        // unreadable file.
                        return value;
                    }
                case 25:
                    {
                        Listener listener = (Listener) this.owner;
                        // Case 25 shows the value explainer prompt, but only while the listener
                        // just stored on the controller is active.
                        ResultUtils.throwOnFailure(o);
                        ValueExplainerController controller = (ValueExplainerController) this.input;
                        controller.listener = listener;
                        // The prompt is recorded as shown even if the active check below fails and
                        // no fragment is added.
                        controller.promptState.notifyShown();
                        Listener currentListener = controller.listener;
                        if (currentListener != null && currentListener.isActive()) {
                            ActivityTracker tracker = ActivityTracker.INSTANCE;
                            HomeActivity activity;
                            search: {
                                // The activity search is the same as in case 4: the first
                                // non-finishing HomeActivity at least STARTED, or null if none
                                // qualifies.
                                synchronized (tracker) {
                                    ReferenceIterator references = ActivityTracker.references();
                                    while (references.hasNext()) {
                                        Object candidate = ((WeakReference) references.next()).get();
                                        if (!(candidate instanceof HomeActivity)) {
                                            candidate = null;
                                        }
                                        activity = (HomeActivity) candidate;
                                        if (activity == null || activity.isFinishing()) {
                                            continue;
                                        }
                                        ActivityTracker currentTracker = ActivityTracker.INSTANCE;
                                        if (activity.lifecycleHolder.registry.isAtLeast(LifecycleState.STARTED)) {
                                            break search;
                                        }
                                    }
                                    activity = null;
                                }
                            }
                            if (activity != null) {
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                // The tag check prevents adding a second explainer fragment while
                                // one is already attached.
                                if (fragmentManager.findFragmentByTag("onboarding_value_explainer") == null) {
                                    FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                                    transaction.add(ValueExplainerFragment.class, null,
                                            "onboarding_value_explainer");
                                    transaction.commit();
                                }
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 26:
                    {
                        Listener listener = (Listener) this.owner;
                        // Case 26 does the same as case 25 for the screener prompt, except that it
                        // looks for a home screen without checking whether the listener is active.
                        ResultUtils.throwOnFailure(o);
                        ValuePropScreenerController controller = (ValuePropScreenerController) this.input;
                        controller.listener = listener;
                        controller.promptState.notifyShown();
                        ActivityTracker tracker = ActivityTracker.INSTANCE;
                        HomeActivity activity;
                        search: {
                            synchronized (tracker) {
                                ReferenceIterator references = ActivityTracker.references();
                                while (references.hasNext()) {
                                    Object candidate = ((WeakReference) references.next()).get();
                                    if (!(candidate instanceof HomeActivity)) {
                                        candidate = null;
                                    }
                                    activity = (HomeActivity) candidate;
                                    if (activity == null || activity.isFinishing()) {
                                        continue;
                                    }
                                    ActivityTracker currentTracker = ActivityTracker.INSTANCE;
                                    if (activity.lifecycleHolder.registry.isAtLeast(LifecycleState.STARTED)) {
                                        break search;
                                    }
                                }
                                activity = null;
                            }
                        }
                        if (activity != null) {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            // The tag check keeps a second screener fragment from being added
                            // while one is already attached.
                            if (fragmentManager.findFragmentByTag("onboarding_value_prop_screener") == null) {
                                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                                transaction.add(ValuePropScreenerFragment.class, null,
                                        "onboarding_value_prop_screener");
                                transaction.commit();
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 27:
                    {
                        // Case 27 crops the input bitmap to the region shown inside the crop
                        // view's frame.
                        ResultUtils.throwOnFailure(o);
                        Matrix matrix = new Matrix();
                        WallpaperCropView cropView = (WallpaperCropView) this.owner;
                        // The view's transform maps bitmap coordinates to view coordinates, so its
                        // inverse maps the crop rectangle back onto the bitmap. For example, a
                        // pure 2x scale turns a crop rectangle from 100,100 to 300,300 into a crop
                        // at 50,50 with width and height 100.
                        if (cropView.transformMatrix.invert(matrix)) {
                            RectF rect = new RectF();
                            matrix.mapRect(rect, cropView.cropRect);
                            // Each edge and each size is rounded separately, so a rectangle at
                            // 10.5 with width 20.5 becomes offset 11 and width 21. createBitmap
                            // throws if the rounded region extends past the bitmap.
                            value = Bitmap.createBitmap((Bitmap) this.input,
                                    MathUtils.roundToInt(rect.left),
                                    MathUtils.roundToInt(rect.top),
                                    MathUtils.roundToInt(rect.width()),
                                    MathUtils.roundToInt(rect.height()));
                        } else {
                            // A transform that can't be inverted, such as one with zero scale,
                            // reaches Errors.invalidState, and no bitmap is produced.
                            Errors.invalidState("transformation matrix is not invertible");
                        }
                        return value;
                    }
                case 28:
                    {
                        // Case 28 keeps the analytics user property "WallpaperType" in step with
                        // the source of the new wallpaper.
                        WallpaperChangeEvent event = (WallpaperChangeEvent) this.owner;
                        ResultUtils.throwOnFailure(o);
                        WallpaperTypeTracker tracker = (WallpaperTypeTracker) this.input;
                        StringPreference typePreference = tracker.typePreference;
                        WallpaperSource source = event.source;
                        if (((AppSettings) tracker.settings)
                                .isAnalyticsEnabled()) {
                            String wallpaperType;
                            // The four known source classes map to fixed labels. Any other source
                            // goes to WhenErrors.noBranchMatched, and nothing is recorded for it.
                            if (source instanceof ExternalWallpaperSource) {
                                wallpaperType = "External";
                            } else if (source instanceof UserWallpaperSource) {
                                wallpaperType = "User";
                            } else if (source instanceof ThemeWallpaperSource) {
                                wallpaperType = "Theme";
                            } else {
                                if (!(source instanceof CollectionWallpaperSource)) {
                                    WhenErrors.noBranchMatched();
                                    return value;
                                }
                                wallpaperType = "WallpaperCollection";
                            }
                            KProperty[] properties = WallpaperTypeTracker.PROPERTIES;
                            KProperty property = properties[0];
                            // The property is sent only when the label differs from the stored
                            // one. Two theme wallpapers in a row therefore send "Theme" once, and
                            // the stored value is updated after the send.
                            if (!Checks.areEqual((String) typePreference.getValue(), wallpaperType)) {
                                ((AnalyticsClient) tracker.analytics)
                                        .setUserProperty("WallpaperType", wallpaperType);
                                KProperty propertyAgain = properties[0];
                                typePreference.setValue(wallpaperType);
                            }
                        } else {
                            // With analytics off, the stored label is cleared, so after
                            // re-enabling the first event differs from null and the property is
                            // sent again.
                            KProperty[] properties = WallpaperTypeTracker.PROPERTIES;
                            KProperty property = properties[0];
                            if ((String) typePreference.getValue() != null) {
                                KProperty propertyAgain = properties[0];
                                typePreference.setValue(null);
                            }
                        }
                        value = UnitValue.INSTANCE;
                        return value;
                    }
                default:
                    {
                        ResultUtils.throwOnFailure(o);
                        // The default case, id 29, loads calendar events for the query from the
                        // owner's event source.
                        CalendarEventSource source = ((EventLoader) this.owner).source;
                        EventQuery query = (EventQuery) this.input;
                        return ((EventSourceImpl) source).load(query);
                    }
            }
        } catch (Throwable thrown) {
            // The throwable is passed on unchanged. Only its declared type is erased, so callers
            // see the original exception, checked or not.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so this throws the original throwable
        // as is. The RuntimeException return type lets callers write "throw rethrow(...)" so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
