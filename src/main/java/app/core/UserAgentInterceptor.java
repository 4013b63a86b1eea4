package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Gives every request of an HTTP client the launcher's User-Agent ("NL/&lt;version&gt; SDK/&lt;sdk&gt;
 * MF/&lt;manufacturer&gt;", {@link DependencyFactory} 27). {@code kind} is the client it was made
 * for (4: the launcher's default client).
 */
public final class UserAgentInterceptor implements Interceptor {
    public final int kind;

    public UserAgentInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String userAgent = (String) new DependencyFactory(27).invoke();
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
