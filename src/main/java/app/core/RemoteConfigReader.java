/*
 * Reads typed values from a Firebase Remote Config client and starts fetches. getValue is the base
 * of every getter. It checks the active cache, then the defaults cache, and tags the source (2
 * active, 1 default, 0 static), but it passes on only active values. So each typed getter returns
 * null when the key is absent from the active config. Getters trim and parse the raw string; parse
 * errors go to ErrorLogger and give null, or 0 in getDouble. fetch chains the fetch with a mapping
 * step and a follow-up step, and adds a main-thread completion listener.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import org.json.JSONException;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class RemoteConfigReader {
    public static final RemoteConfigCompanion Companion = new RemoteConfigCompanion();
    public final ConfigSource config;
    public final RemoteConfigClient remoteConfig;
    public final IconSizeListeners cache;

    public RemoteConfigReader(ConfigSource config) {
        this.config = config;
        RemoteConfigProvider provider = (RemoteConfigProvider) ComponentRegistry.getInstance().getProvider(RemoteConfigProvider.class);
        this.remoteConfig = provider.create();
        this.cache = new IconSizeListeners();
    }

    /**
     * Null when the key has no active value; an empty string gives an empty list. Each comma part
     * is parsed without trimming, so "1,2,3" gives [1, 2, 3], but "1, 2" fails on " 2" and the
     * whole result is null rather than a partial list.
     */
    public static List getIntList(RemoteConfigReader reader, String str) {
        List stringList = reader.getStringList(str);
        if (stringList == null) {
            return null;
        }
        if (stringList.isEmpty()) {
            return NullChecks.EMPTY_LIST;
        }
        try {
            ArrayList result = new ArrayList(CollectionCapacity.sizeOrDefault(stringList, 10));
            Iterator iterator = stringList.iterator();
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                result.add(Integer.valueOf(Integer.parseInt(s)));
            }
            return result;
        } catch (NumberFormatException e) {
            ErrorLogger.report(e);
            return null;
        }
    }

    /**
     * A missing or unparsable value becomes 0.0, and the result is then clamped to [0, 1].
     * Examples: "1.5" gives 1.0, "-0.2" gives 0.0, and "abc" is reported and gives 0.0.
     */
    public static double getDouble(RemoteConfigReader reader, String key) {
        ConfigValue cValue = reader.getValue(key);
        Double gValue = null;
        if (cValue != null) {
            try {
                int cSource = cValue.source;
                double dToDouble;
                if (cSource == 0) {
                    dToDouble = 0.0d;
                } else {
                    String str;
                    if (cSource == 0) {
                        str = "";
                    } else {
                        str = cValue.raw;
                    }
                    String str2 = str.trim();
                    try {
                        dToDouble = Double.valueOf(str2);
                    } catch (NumberFormatException e) {
                        // Wrapping keeps the offending text in the message that the outer catch
                        // reports.
                        throw new IllegalArgumentException("[Value: " + str2 + "] cannot be converted to a double.", e);
                    }
                }
                gValue = dToDouble;
            } catch (IllegalArgumentException e) {
                ErrorLogger.report(e);
            }
        }
        double d = gValue != null ? gValue.doubleValue() : 0.0d;
        return IntMath.coerceIn(d, 0.0d, 1.0d);
    }

    public final Task fetch(boolean z) {
        // Minimum fetch interval in seconds (12 hours) unless a fetch is forced
        long j;
        if (z) {
            j = 0L;
        } else {
            j = 43200L;
        }
        FetchHandler fetchHandler = this.remoteConfig.fetchHandler;
        // The client's custom headers are copied into a new map before the fetch-type header is
        // added, so the client's own map stays as it was.
        HashMap headers = new HashMap((Map) fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetched cache is read first; the fetch step then runs on the handler's executor with
        // the interval and headers.
        Task taskFetch = ((ConfigCache) fetchHandler.fetchedCache).get()
                .continueWith((Executor) fetchHandler.executor, new ConfigFetchStep(fetchHandler, j, headers));
        ResultMapper mapper = new ResultMapper(4);
        // Each onSuccessTask step runs only when the previous step succeeds; a failure passes
        // straight through to the returned task.
        Task mappedTaskFuture = taskFetch.onSuccessTask(DirectExecutor.INSTANCE, mapper);
        CoroutineDispatcher dispatcherHolder = Dispatchers.getDefault();
        // This step runs on an executor that wraps LoadOptions.dispatcher and receives this
        // reader.
        Task asynctaskFuture = mappedTaskFuture.onSuccessTask(ExecutorsKt.asExecutor(LoadOptions.dispatcher), new RouterCallbacks(17, this));
        ResultCallbacks resultCallbacks = new ResultCallbacks(this, 1);
        RouterCallbacks listener = new RouterCallbacks(18, resultCallbacks);
        // The completion listener runs on the main thread; callers get the same chained task and
        // can add their own listeners.
        asynctaskFuture.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        return asynctaskFuture;
    }

    /**
     * The long is narrowed by a plain cast, which truncates; for example 4294967297 becomes 1.
     */
    public final Integer getInt(String key) {
        Long lLongValue = getLong(key);
        if (lLongValue != null) {
            return (int) lLongValue.longValue();
        }
        return null;
    }

    /**
     * The raw text is trimmed before parsing, so " 42 " gives 42, while "4.0" is reported and
     * gives null.
     */
    public final Long getLong(String key) {
        Long lValueOf;
        ConfigValue cValue = getValue(key);
        if (cValue != null) {
            try {
                int cSource = cValue.source;
                if (cSource == 0) {
                    lValueOf = 0L;
                } else {
                    String str;
                    if (cSource == 0) {
                        str = "";
                    } else {
                        str = cValue.raw;
                    }
                    String str2 = str.trim();
                    try {
                        lValueOf = Long.valueOf(str2);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("[Value: " + str2 + "] cannot be converted to a long.", e);
                    }
                }
                return lValueOf;
            } catch (IllegalArgumentException e) {
                ErrorLogger.report(e);
                return null;
            }
        }
        return null;
    }

    /**
     * Null when the key has no active value. A decoding SerializationException is not thrown; a
     * Kotlin Result failure object is returned in its place, so callers get either the decoded
     * value or that failure.
     */
    public final Object getSerializable(String key, KSerializer kSerializer) {
        String sString = getString(key);
        if (sString == null) {
            Result.Companion.getClass();
            return null;
        }
        try {
            Result.Companion resultCompanion = Result.Companion;
            ConfigSource configSource = this.config;
            Object value = configSource.decode(sString, kSerializer);
            resultCompanion.getClass();
            return value;
        } catch (SerializationException e) {
            Result.Companion.getClass();
            return ResultKt.createFailure(e);
        }
    }

    /**
     * The string is split on commas with no trimming and with empty parts kept, so "a,,b" gives
     * ["a", "", "b"]. An empty string gives an empty list rather than [""].
     */
    public final List getStringList(String key) {
        String sString = getString(key);
        if (sString == null) {
            return null;
        }
        if (sString.length() == 0) {
            return NullChecks.EMPTY_LIST;
        }
        return StringsKt.split(sString, new String[]{","}, false, 0);
    }

    public final ConfigValue getValue(String key) {
        ConfigValue cValue;
        ConfigGetter fetched = this.remoteConfig.getValues;
        RawConfig raw = fetched.activeCache.getCached();
        String str = null;
        if (raw != null) {
            // JSONObject.getString throws JSONException for a missing key, which is treated as
            // "not in this cache".
            try {
                str = raw.configs.getString(key);
            } catch (JSONException e) {
                str = null;
            }
        }
        if (str != null) {
            RawConfig rawFetched = fetched.activeCache.getCached();
            if (rawFetched != null) {
                // Every read of an active value schedules one ValueTask per registered listener on
                // the executor. The set is iterated while holding its own lock.
                synchronized (fetched.listeners) {
                    for (BiConsumer next : (HashSet<BiConsumer>) fetched.listeners) {
                        fetched.executor.execute(new ValueTask(next, key, rawFetched, 2));
                    }
                }
            }
            cValue = new ConfigValue(str, 2);
        } else {
            RawConfig defaults = fetched.defaultsCache.getCached();
            String str2 = null;
            if (defaults != null) {
                try {
                    str2 = defaults.configs.getString(key);
                } catch (JSONException e) {
                    str2 = null;
                }
            }
            if (str2 != null) {
                cValue = new ConfigValue(str2, 1);
            } else {
                // With no active or default value, an empty static value with source 0 is used.
                cValue = new ConfigValue("", 0);
            }
        }
        // Only values coming from the active remote config are reported
        if (cValue.source == 2) {
            return cValue;
        }
        return null;
    }

    /**
     * Returns the raw active string, or null when getValue finds no active value.
     */
    public final String getString(String key) {
        String str;
        ConfigValue cValue = getValue(key);
        if (cValue != null) {
            if (cValue.source == 0) {
                str = "";
            } else {
                str = cValue.raw;
            }
            return str;
        }
        return null;
    }

    /**
     * The trimmed text is tested against TRUE_PATTERN, then FALSE_PATTERN. Text matching neither
     * goes to ErrorReporter.fail. An IllegalArgumentException raised there is reported and gives
     * null; if fail returns normally, the result stays false.
     */
    public final Boolean getBoolean(String key) {
        Boolean bValueOf;
        ConfigValue cValue = getValue(key);
        if (cValue != null) {
            try {
                boolean z = false;
                int cSource = cValue.source;
                if (cSource != 0) {
                    String str;
                    if (cSource == 0) {
                        str = "";
                    } else {
                        str = cValue.raw;
                    }
                    String str2 = str.trim();
                    if (FeatureFlags.TRUE_PATTERN.matcher(str2).matches()) {
                        z = true;
                    } else if (!FeatureFlags.FALSE_PATTERN.matcher(str2).matches()) {
                        ErrorReporter.fail(TextUtil.concat("[Value: ", str2, "] cannot be converted to a boolean."));
                    }
                }
                bValueOf = Boolean.valueOf(z);
                return bValueOf;
            } catch (IllegalArgumentException e) {
                ErrorLogger.report(e);
                return null;
            }
        }
        return null;
    }
}
