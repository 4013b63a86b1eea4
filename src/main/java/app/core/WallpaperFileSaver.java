/*
 * Coroutine body that writes a bitmap to a file as PNG and returns a boxed result instead of
 * throwing on I/O errors. invoke copies the task for the given continuation via create and runs
 * the copy with Unit, so each launch starts fresh with the same bitmap and file. On an IOException
 * the partial file is deleted and the cause is wrapped in a wallpaper creation error.
 */
package app.core;

import android.graphics.Bitmap;

import dralalio.launcher.theming.wallpaper.WallpaperException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WallpaperFileSaver extends SuspendLambdaBase implements CoroutineFunction {
    public final Bitmap wallpaper;
    public final File outputFile;

    public WallpaperFileSaver(Bitmap bitmap, File file, Continuation continuation) {
        super(2, continuation);
        this.wallpaper = bitmap;
        this.outputFile = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope launchScope = (CoroutineScope) obj;
        return ((WallpaperFileSaver) create((Continuation) obj2, launchScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new WallpaperFileSaver(this.wallpaper, this.outputFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before any file work starts.
        ResultUtils.throwOnFailure(obj);
        Bitmap bitmap = this.wallpaper;
        File file = this.outputFile;
        Object objCreateFailure;
        try {
            // The return value is ignored; if the file already exists, FileOutputStream truncates
            // it.
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality argument 0 has no effect; a false return is
                // turned into an IOException.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream)) {
                    throw new IOException("Could not compress bitmap");
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // Closes the stream with the original error attached, then rethrows so the
                    // outer catch can classify it.
                    StreamHelper.closeFinally(fileOutputStream, th);
                    throw th2;
                }
            }
            fileOutputStream.close();
            objCreateFailure = UnitValue.INSTANCE;
        } catch (Throwable th3) {
            // Only I/O failures become a result; anything else propagates unchanged
            if (!(th3 instanceof IOException)) {
                throw sneakyThrow(th3);
            }
            objCreateFailure = ResultKt.createFailure(th3);
        }
        Throwable thExceptionOrNull = OutcomeUtils.exceptionOrNull(objCreateFailure);
        if (thExceptionOrNull != null) {
            file.delete();
            // The cast holds because only IOException failures reach this point; other throwables
            // were rethrown above.
            objCreateFailure = ResultKt.createFailure(new WallpaperException.FileError.UserWallpaperCreationFailed((IOException) thExceptionOrNull));
        }
        return ResultBox.box(objCreateFailure);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
