/*
 * A multi-purpose class in which the kind field selects what szRaOYk1SsGxRkFQ2p and toString
 * return, while the other overrides behave the same for every kind. Among them, the code turns a
 * settings JSON object into a wKgKeWUrDx with defaults for absent keys, trims repeated cycles out
 * of stack traces, and builds a token and id pair from a provider. The companion holds a nullable
 * shared slot, preset instances for kinds 24, 27, 28 and 29, and helpers that filter entries and
 * serialise them as length-prefixed strings.
 */
package b

import android.app.Application
import android.os.Bundle
import android.util.Log
import org.json.JSONException
import org.json.JSONObject
import java.io.EOFException

class tAMotJyNTozs(@JvmField val kind: Int) : ID3LPD384z, vrE4Ozv8S6, DQ8fl1Hmxg09M, vOB5GosuQr1JZDtfdroiS9, XVEDV4N8jj, uWfwmAo9KuNZfzNKzx4lwG12Pcz4, Tc1EShZp4HpL, H2AfqwMA6WTYeFXAhxrmYK2, LERG98S3cZO5Q, qiudSPhsu7zO, R6OUA2XZ2PIiRpLWZ3SPODiGG, E1MMGc3dO6W8pC1k6s7VPzTaxZniW {

    // Each lookup falls back to "" when it fails.
    suspend fun A6KqfG5IZVov1JjWJ36eYKqhYX(provider: y6TwXfEx5f0oA2pOjXeirwwZ): afWv0h66EDXSeGE4Iq5 {
        val token = try {
            (EVlahMvtkViqkSqFYKT.LlilrjZop286RU6Rrht2((provider as qcL1PiHFtL7PHeLs).Wi7PASgBlVe5z(false)) as B90YYSytJcU89c2nZBcL).szRaOYk1SsGxRkFQ2p
        } catch (e: Exception) {
            ""
        }
        val id = try {
            // The elvis operator also turns a null lookup result into an empty string, so
            // afWv0h66EDXSeGE4Iq5 never receives null here.
            EVlahMvtkViqkSqFYKT.LlilrjZop286RU6Rrht2((provider as qcL1PiHFtL7PHeLs).EjDE9QaqPTG5bo1W()) as String? ?: ""
        } catch (e: Exception) {
            ""
        }
        // The id comes first in the constructor and the token second, which is the reverse of the
        // order in which they are fetched.
        return afWv0h66EDXSeGE4Iq5(id, token)
    }

    override fun EjDE9QaqPTG5bo1W(c: Class<*>): Boolean = false

    // Collapses repeated cycles of frames, keeping at most ten repetitions of each cycle.
    override fun I7nIhTYv0owlWRTC6ZCUH5Aw(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // seen keeps the latest index at which each frame occurred, so a frame found there marks a
        // candidate cycle of length i - previous.
        val seen = mutableMapOf<StackTraceElement, Int>()
        val output = arrayOfNulls<StackTraceElement>(elements.size)
        var outIdx = 0
        // total counts consecutive copies of the current cycle and drops back to 1 whenever a
        // frame is copied on its own.
        var total = 1

        var i = 0

        while (i < elements.size) {
            val el = elements[i]
            val previous = seen[el]
            var last = i
            var collapsed = false

            if (previous != null) {
                val cycleLen = i - previous
                // A cycle that would run past the end of the array is not checked, and its frame
                // is copied normally.
                if (i + cycleLen <= elements.size) {
                    val isRepeat = (0 until cycleLen).all { j ->
                        elements[previous + j] == elements[i + j]
                    }
                    if (isRepeat) {
                        val count = i - previous
                        // For A B A B A B, i=2 finds A at 0 and copies B's cycle A B, then jumps
                        // to 4. There it finds A at 2 and copies again, so total reaches 3. Once
                        // total hits 10, further matching blocks are skipped without being copied.
                        if (total < 10) {
                            System.arraycopy(elements, i, output, outIdx, count)
                            outIdx += count
                            total++
                        }
                        // The whole repeated block is passed over whether or not it was copied.
                        last = i + count - 1
                        collapsed = true
                    }
                }
            }
            if (!collapsed) {
                output[outIdx++] = elements[i]
                total = 1
            }

            // Only the frame at i is recorded, not the frames inside a skipped block.
            seen[el] = i
            i = last + 1
        }

        // The original array is returned when nothing was dropped. Otherwise the result is a
        // trimmed copy of the first outIdx frames.
        if (outIdx < elements.size)
            return Array(outIdx) { output[it]!! }
        return elements
    }

    @Throws(JSONException::class)
    override fun P4eDWBRz6zL7nF6GUoBPxcQqLL(instance: tAMotJyNTozs, jSONObject: JSONObject): wKgKeWUrDx {
        jSONObject.optInt("settings_version", 0)
        // When a key is absent, the defaults are a 3600-second cache, 10.0 uploads per minute, a
        // backoff base of 1.2 and a 60-second step.
        val cacheDuration = jSONObject.optInt("cache_duration", 3600)
        val rate = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = jSONObject.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionSettings: QulrZuTToJ8noVTwRG
        // Without a "session" object the else branch reads from an empty JSONObject, which yields
        // the same default of 8. Both branches pass 8 as the second argument.
        sessionSettings = if (jSONObject.has("session")) {
            val sessionObj = jSONObject.getJSONObject("session")
            val maxEvents = sessionObj.optInt("max_custom_exception_events", 8)
            QulrZuTToJ8noVTwRG(maxEvents, 8)
        } else {
            val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
            QulrZuTToJ8noVTwRG(maxEvents, 8)
        }

        // Unlike the optional keys above, a missing "features" object makes getJSONObject throw
        // JSONException.
        val features = jSONObject.getJSONObject("features")
        val featureFlags = bGinn5FHcksCiaAtplRMJ5b0(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false)
        )

        // An explicit expires_at wins. Otherwise a cache_duration of 3600 gives now + 3,600,000
        // ms, and multiplying by 1000L keeps the product in Long.
        val expiresAt = if (jSONObject.has("expires_at")) {
            jSONObject.optLong("expires_at")
        } else {
            val now = System.currentTimeMillis()
            val cacheMs = cacheDuration * 1000L
            now + cacheMs
        }

        return wKgKeWUrDx(
            expiresAt,
            sessionSettings,
            featureFlags,
            rate,
            backoffBase,
            backoffStep
        )
    }

    /**
     * error throws IllegalStateException on every call.
     */
    override fun QJBaNnqZ2zgJUzexykINyD(c: Class<*>): cSi8FEqUnacp95JbbWhALIKcCH = error("This should never be called.")

    override fun Wi7PASgBlVe5z(state: C2yAniRtcmVElY1FTOJz1M1PC): Tn2pQrCCR8oEUqvR = B6IWQLuOdelMO5ijqUe9UkvpCVg(3, wkqvmlsFTkp0ekYlMiVYaIVWJU17Z.START)

    override fun iYmoVI4oGwkwoheAhKfNKvtSBe(o: Any?): BIZQVQUExs1ezG0hZ5otJ {
        val data = o as Bundle?
        KTGQveNh4XmLgtNLqGirUy.iYmoVI4oGwkwoheAhKfNKvtSBe
        return when {
            // A bundle carrying the "google.messenger" key is replaced by null, so that case and a
            // null bundle both pass null.
            data != null && data.containsKey("google.messenger") -> {
                ds7RUqbiL5QzFY6qaHhcHyR.aobZ5giAIE9EDoGUhxoi(null)
            }
            else -> {
                ds7RUqbiL5QzFY6qaHhcHyR.aobZ5giAIE9EDoGUhxoi(data)
            }
        }
    }

    override fun jFGhui0NJPLeNaxzC(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun sWKjSgl4I0nPgtKfBB8F2DdyAz6c(): iKodUxDbMbhMs = DPha8iGYXDx5jMHYiaUwlzU(false)

    /**
     * Kind 28 yields a String and kind 27 a Boolean. Every other kind reads the Long flag with
     * that name and 10000L, then narrows it to Int.
     */
    override fun szRaOYk1SsGxRkFQ2p(): Any? = when (kind) {
        28 -> {
            g4iM7Wrqitc2V.szRaOYk1SsGxRkFQ2p
            SbjoTobxrRxgan.JD3urluisQTiEEY.sWKjSgl4I0nPgtKfBB8F2DdyAz6c.sWKjSgl4I0nPgtKfBB8F2DdyAz6c as skWld4UbT4A70Xb6T7LSb
            skWld4UbT4A70Xb6T7LSb.szRaOYk1SsGxRkFQ2p.get() as String
        }
        27 -> {
            WFSCcbA7JP9.JD3urluisQTiEEY.sWKjSgl4I0nPgtKfBB8F2DdyAz6c.sWKjSgl4I0nPgtKfBB8F2DdyAz6c as irbj4VTagio
            irbj4VTagio.szRaOYk1SsGxRkFQ2p.get() as Boolean
        }
        else -> {
            g4iM7Wrqitc2V.szRaOYk1SsGxRkFQ2p
            BZsKNTCf1v258uITdpMc.JD3urluisQTiEEY.get()
            (HGAWueQrAkNFJBy9VeNS.szRaOYk1SsGxRkFQ2p.XsVTGRlx3PduShqdcDbSEap(10000L, "measurement.upload.max_conversions_per_day", 68)
                .get() as Long).toInt()
        }
    }

    /**
     * For kinds 21 and 14 the text is the hash code in base 16 (255 gives "ff") followed by the
     * Application or Bundle type name in angle brackets.
     */
    override fun toString(): String = when (kind) {
        21 -> "CreationExtras.Key@" + Integer.toString(hashCode(), 16) + "<" + eJNyzUQZBwgRhPr1Y19D.szRaOYk1SsGxRkFQ2p(Application::class.java).EjDE9QaqPTG5bo1W() + ">"
        14 -> "CreationExtras.Key@" + Integer.toString(hashCode(), 16) + "<" + eJNyzUQZBwgRhPr1Y19D.szRaOYk1SsGxRkFQ2p(Bundle::class.java).EjDE9QaqPTG5bo1W() + ">"
        16 -> "SharingStarted.Eagerly"
        else -> super.toString()
    }

    companion object {
        @JvmField
        var JD3urluisQTiEEY: tAMotJyNTozs? = null

        @JvmField
        val nHc1aTc1iWpuwcepiX27tBpFaHaC = tAMotJyNTozs(24)

        @JvmField
        val BzITSNhTnGIXHRB8eYGZqn4GNcc8 = tAMotJyNTozs(27)

        @JvmField
        val Bc3WrHgfSRDO3 = tAMotJyNTozs(28)

        @JvmField
        val sDjyMKOqSNXYVumkZLzOhA6Ma = tAMotJyNTozs(29)

        /**
         * Every HTTP_1_0 entry is dropped and the rest are mapped in their original order.
         */
        @JvmStatic
        fun LlilrjZop286RU6Rrht2(values: List<bxKzrn3Flz>): ArrayList<String> {
            return values
                .filter { it != bxKzrn3Flz.HTTP_1_0 }
                .mapTo(ArrayList()) { it.sWKjSgl4I0nPgtKfBB8F2DdyAz6c }
        }

        /**
         * A CharSequence is returned as it is, and anything else is converted with toString.
         */
        @JvmStatic
        fun NBqwiyHlAbo5BORyAeHb2s1(value: Any): CharSequence =
            if (value is CharSequence) value else value.toString()

        // Writes each name as a length byte followed by its UTF-8 text.
        @JvmStatic
        @Throws(EOFException::class)
        fun sZJ0vwY7kDJzybsp8lcL(values: List<bxKzrn3Flz>): ByteArray {
            val writer = NwJImqg74YIryhdIAyfmjOKJ()
            val strings = LlilrjZop286RU6Rrht2(values)

            // Strings are written in the filtered order, so HTTP_1_0 entries never appear, and an
            // empty list writes nothing.
            strings.forEach { text ->
                writer.T3oDjPoAS861OZiLf7L(text.length)
                writer.nVF4RPC9pAUdGHBb(text)
            }

            return writer.A2qZnoaq6qCOb1vbQctu5pKXRP80(writer.JD3urluisQTiEEY)
        }
    }
}
