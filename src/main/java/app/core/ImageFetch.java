package app.core;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * One fetch of a stored file by uri: the uri arrives through uriSource, the bytes are read on
 * executor, and errorHandler says where to read instead when the stored file is missing.
 */
public final class ImageFetch {
    public final ContentResolver resolver;
    public final Executor executor;
    public final ListenableFuture<Uri> uriSource;
    public final FetchErrorHandler errorHandler;

    public ImageFetch(ContentResolver resolver, Executor executor, ListenableFuture<Uri> uriSource,
            FetchErrorHandler errorHandler) {
        this.resolver = resolver;
        this.executor = executor;
        this.uriSource = uriSource;
        this.errorHandler = errorHandler;
    }

    /** Reads all bytes at uri. */
    public byte[] load(Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            return ByteStreams.toByteArray(in);
        }
    }
}
