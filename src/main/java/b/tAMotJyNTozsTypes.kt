package b

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import okio.Buffer
import org.json.JSONObject

// The library types tAMotJyNTozs implements and uses, under the names it gives them.

/** Decides whether a class is looked at ([tAMotJyNTozs] says no to every class). */
interface ID3LPD384z {
    fun EjDE9QaqPTG5bo1W(c: Class<*>): Boolean
}

/** Shortens a stack trace before it is reported. */
interface vrE4Ozv8S6 {
    fun I7nIhTYv0owlWRTC6ZCUH5Aw(elements: Array<StackTraceElement>): Array<StackTraceElement>
}

/** Reads crash-report settings from their JSON form. */
interface DQ8fl1Hmxg09M {
    fun P4eDWBRz6zL7nF6GUoBPxcQqLL(instance: tAMotJyNTozs, jSONObject: JSONObject): wKgKeWUrDx
}

/** Makes instances of a class. */
interface vOB5GosuQr1JZDtfdroiS9 {
    fun QJBaNnqZ2zgJUzexykINyD(c: Class<*>): cSi8FEqUnacp95JbbWhALIKcCH
}

/** When a shared flow is started and stopped (kotlinx's SharingStarted.command). */
interface XVEDV4N8jj {
    fun Wi7PASgBlVe5z(state: C2yAniRtcmVElY1FTOJz1M1PC): Tn2pQrCCR8oEUqvR
}

/** Turns a message's data into the result of its task. */
interface uWfwmAo9KuNZfzNKzx4lwG12Pcz4 {
    fun iYmoVI4oGwkwoheAhKfNKvtSBe(o: Any?): BIZQVQUExs1ezG0hZ5otJ
}

/** Takes an analytics event's parameters. */
interface Tc1EShZp4HpL {
    fun jFGhui0NJPLeNaxzC(bundle: Bundle?)
}

/** Gives the switch that says whether a feature is on. */
interface H2AfqwMA6WTYeFXAhxrmYK2 {
    fun sWKjSgl4I0nPgtKfBB8F2DdyAz6c(): iKodUxDbMbhMs
}

/** Supplies a value (a flag's current value). */
interface LERG98S3cZO5Q {
    fun szRaOYk1SsGxRkFQ2p(): Any?
}

/** A key under which creation extras are kept. */
interface qiudSPhsu7zO

/** A shared-flow start policy that runs from the start. */
interface R6OUA2XZ2PIiRpLWZ3SPODiGG

/** A value that names itself in its text form. */
interface E1MMGc3dO6W8pC1k6s7VPzTaxZniW

/** The app's installation, as the provider of its id and token is known by. */
interface y6TwXfEx5f0oA2pOjXeirwwZ

/** Gives an installation's token ([Wi7PASgBlVe5z], refreshed when asked) and its id. */
interface qcL1PiHFtL7PHeLs : y6TwXfEx5f0oA2pOjXeirwwZ {
    fun Wi7PASgBlVe5z(forceRefresh: Boolean): Task<*>

    fun EjDE9QaqPTG5bo1W(): Task<*>
}

/** Waits for tasks (Play services' Tasks.await). */
object EVlahMvtkViqkSqFYKT {
    @JvmStatic
    fun LlilrjZop286RU6Rrht2(task: Task<*>): Any? = Tasks.await(task)
}

/** An installation token, [szRaOYk1SsGxRkFQ2p] its text. */
open class B90YYSytJcU89c2nZBcL(@JvmField val szRaOYk1SsGxRkFQ2p: String)

/** An installation's id and token. */
data class afWv0h66EDXSeGE4Iq5(val id: String, val token: String)

/** Limits of a crash-reporting session: custom exception events and complete sessions kept. */
data class QulrZuTToJ8noVTwRG(val maxCustomExceptionEvents: Int, val maxCompleteSessionsCount: Int)

/** Which crash data is collected: reports, ANRs and build ids. */
data class bGinn5FHcksCiaAtplRMJ5b0(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)

/** Crash-report settings: when they expire, session limits, features and the on-demand upload rate and backoff. */
data class wKgKeWUrDx(
    val expiresAtMillis: Long,
    val session: QulrZuTToJ8noVTwRG,
    val features: bGinn5FHcksCiaAtplRMJ5b0,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)

/** An instance a factory makes. */
open class cSi8FEqUnacp95JbbWhALIKcCH

/** The number of subscribers of a shared flow. */
typealias C2yAniRtcmVElY1FTOJz1M1PC = StateFlow<Int>

/** The commands a shared flow's start policy gives. */
typealias Tn2pQrCCR8oEUqvR = Flow<SharingCommand>

/** What a shared flow is told to do (kotlinx's SharingCommand). */
typealias wkqvmlsFTkp0ekYlMiVYaIVWJU17Z = SharingCommand

/** A flow of the one command [value]. [kind] is the flow kind; only the single-value flow exists. */
class B6IWQLuOdelMO5ijqUe9UkvpCVg(@Suppress("UNUSED_PARAMETER") kind: Int, private val value: SharingCommand) :
    Flow<SharingCommand> {
    override suspend fun collect(collector: FlowCollector<SharingCommand>) {
        collector.emit(value)
    }
}

/** A task's result, as a message handler gives it. */
typealias BIZQVQUExs1ezG0hZ5otJ = Task<Bundle?>

/** The message handlers' shared values. */
object KTGQveNh4XmLgtNLqGirUy {
    /** Read before a message's data is handed on. */
    @JvmField
    val iYmoVI4oGwkwoheAhKfNKvtSBe: Any = Any()
}

/** Makes tasks that have already finished. */
object ds7RUqbiL5QzFY6qaHhcHyR {
    @JvmStatic
    fun aobZ5giAIE9EDoGUhxoi(data: Bundle?): Task<Bundle?> = Tasks.forResult(data)
}

/** Whether a feature is on. */
interface iKodUxDbMbhMs {
    fun isEnabled(): Boolean
}

/** A feature switch that stays as it is made. */
class DPha8iGYXDx5jMHYiaUwlzU(private val enabled: Boolean) : iKodUxDbMbhMs {
    override fun isEnabled(): Boolean = enabled
}

/** A measurement flag; without the measurement service it has its default value. */
class MeasurementFlag<T>(private val defaultValue: T, val name: String?) {
    fun get(): T = defaultValue
}

/** Holds one measurement flag. */
class MeasurementFlagHolder(@JvmField val szRaOYk1SsGxRkFQ2p: MeasurementFlag<*>)

/** Makes measurement flags by name with their default values. */
class MeasurementFlagFactory {
    /** A long flag [name] with [defaultValue]; [kind] is the flag kind. */
    fun XsVTGRlx3PduShqdcDbSEap(defaultValue: Long, name: String, @Suppress("UNUSED_PARAMETER") kind: Int): MeasurementFlag<Long> =
        MeasurementFlag(defaultValue, name)
}

/** The measurement flags are loaded before any is read. */
object g4iM7Wrqitc2V {
    @JvmField
    val szRaOYk1SsGxRkFQ2p: Any = Any()
}

/** Where a measurement flag's supplier is found: [JD3urluisQTiEEY] the instance. */
class FlagSupplierHost(@JvmField val sWKjSgl4I0nPgtKfBB8F2DdyAz6c: FlagSupplier)

/** Supplies a flag holder. */
class FlagSupplier(@JvmField val sWKjSgl4I0nPgtKfBB8F2DdyAz6c: Any)

/** The flag set of the measurement service's string flags. */
object SbjoTobxrRxgan {
    @JvmField
    val JD3urluisQTiEEY = FlagSupplierHost(FlagSupplier(skWld4UbT4A70Xb6T7LSb))
}

/** The measurement service's string flag. */
object skWld4UbT4A70Xb6T7LSb {
    @JvmField
    val szRaOYk1SsGxRkFQ2p = MeasurementFlag("", null)
}

/** The flag set of the measurement service's boolean flags. */
object WFSCcbA7JP9 {
    @JvmField
    val JD3urluisQTiEEY = FlagSupplierHost(FlagSupplier(irbj4VTagio))
}

/** The measurement service's boolean flag. */
object irbj4VTagio {
    @JvmField
    val szRaOYk1SsGxRkFQ2p = MeasurementFlag(true, null)
}

/** The loaded flag set read before a long flag. */
object BZsKNTCf1v258uITdpMc {
    @JvmField
    val JD3urluisQTiEEY = MeasurementFlag<Any?>(null, null)
}

/** The factory of the measurement service's long flags. */
object HGAWueQrAkNFJBy9VeNS {
    @JvmField
    val szRaOYk1SsGxRkFQ2p = MeasurementFlagFactory()
}

/** Kotlin class references. */
object eJNyzUQZBwgRhPr1Y19D {
    @JvmStatic
    fun szRaOYk1SsGxRkFQ2p(c: Class<*>): ClassName = ClassName(c)
}

/** A class as it is named in text. */
class ClassName(private val c: Class<*>) {
    fun EjDE9QaqPTG5bo1W(): String? = c.canonicalName
}

/** HTTP protocols (OkHttp's Protocol). */
typealias bxKzrn3Flz = okhttp3.Protocol

/** The protocol's name as it is sent in ALPN. */
val okhttp3.Protocol.sWKjSgl4I0nPgtKfBB8F2DdyAz6c: String
    get() = toString()

/** A buffer of bytes (Okio's Buffer). */
typealias NwJImqg74YIryhdIAyfmjOKJ = Buffer

/** Writes one byte. */
fun Buffer.T3oDjPoAS861OZiLf7L(value: Int): Buffer = writeByte(value)

/** Writes [text] as UTF-8. */
fun Buffer.nVF4RPC9pAUdGHBb(text: String): Buffer = writeUtf8(text)

/** Reads [count] bytes. */
fun Buffer.A2qZnoaq6qCOb1vbQctu5pKXRP80(count: Long): ByteArray = readByteArray(count)

/** The number of bytes in the buffer. */
val Buffer.JD3urluisQTiEEY: Long
    get() = size
