/*
 * Writes log messages at numeric levels: debug is 3, info 4, warn 5 and error 6. Each level method
 * copies its varargs and calls log, which takes the calling thread's pending tag, formats the
 * message, adds any exception's stack trace and hands tag, level and text to the subclass's write.
 * The only shared state is tagHolder, which holds one tag per thread and is cleared on the next
 * log call.
 */
package app.core;

import dralalio.launcher.util.exception.ServerConnectionException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public abstract class AbstractLogger {
    /**
     * Holds at most one pending tag per thread; popTag clears it, so a tag applies only to the
     * next message logged on that thread.
     */
    public final ThreadLocal tagHolder = new ThreadLocal<>();

    public void debug(String str, Object... objArr) {
        log(3, null, str, Arrays.copyOf(objArr, objArr.length));
    }

    public void error(String str, Object... objArr) {
        log(6, null, str, Arrays.copyOf(objArr, objArr.length));
    }

    public void errorWithException(Exception error, String str, Object... objArr) {
        log(6, error, str, Arrays.copyOf(objArr, objArr.length));
    }

    public void info(String str, Object... objArr) {
        log(4, null, str, Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Returns null when no tag is pending, and removes the thread-local entry only when one was
     * there.
     */
    public String popTag() {
        ThreadLocal threadLocal = this.tagHolder;
        String str = (String) threadLocal.get();
        if (str != null) {
            threadLocal.remove();
        }
        return str;
    }

    // Formats the message, appends the stack trace if there is one and passes it on with the pending tag.
    public final void log(int i, Exception error, String message, Object... objArr) {
        // The tag is taken first, so it is discarded even when the method returns early with no
        // message and no error.
        String str = popTag();
        if (message != null && message.length() != 0) {
            // Formatting happens only when arguments are given, so a message containing '%' with
            // no arguments is written as is.
            if (objArr.length != 0) {
                message = String.format(message, Arrays.copyOf(objArr, objArr.length));
            }
            if (error != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(message);
                sb.append('\n');
                StringWriter stringWriter = new StringWriter(256);
                PrintWriter printWriter = new PrintWriter(stringWriter, false);
                error.printStackTrace(printWriter);
                printWriter.flush();
                sb.append(stringWriter.toString());
                message = sb.toString();
            }
        } else if (error == null) {
            return;
        } else {
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            error.printStackTrace(printWriter);
            printWriter.flush();
            message = stringWriter.toString();
        }
        write(str, i, message);
    }

    public void logConnectionError(ServerConnectionException response) {
        // With a null message the written text is only the exception's stack trace.
        log(6, response, null);
    }

    public void warn(IllegalStateException exception) {
        log(5, exception, null);
    }

    public void warning(String str, Object... objArr) {
        log(5, null, str, Arrays.copyOf(objArr, objArr.length));
    }

    public abstract void write(String str, int i, String str2);
}
