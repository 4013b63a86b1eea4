/*
 * Runs one of two suspendable jobs as a resumable state machine, chosen by kind: loading an item's
 * icon bitmap and wrapping it, or filling a set with the labels and keywords an item can be found
 * by. invoke makes a fresh copy through create and starts it with a Unit result. Before each
 * suspending call, the step number is stored in label and the locals that step needs are stored in
 * first, second and flag. When the callee resumes this object, invokeSuspend restores them and
 * continues from that step. The icon path may read a stored custom icon from the database before
 * handing off to the provider; the label path adds entries in a fixed order and returns the set it
 * filled.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.SQLException
import android.graphics.Bitmap
import app.core.AnyContinuation as CoroutineContinuation
import kotlinx.coroutines.CoroutineScope as CoroutineReceiver
import app.core.AppIconItem as AppItem

// kind 0 loads an item's icon, kind 1 collects the labels an item is known by.
class IconLoadCoroutine : SuspendLambdaBase, CoroutineFunction {
    /**
     * Fixed by the constructor: 0 from the icon constructor, 1 from the label constructor; create
     * and invokeSuspend treat any value other than 0 as the label job.
     */
    val kind: Int

    /**
     * Kind 0 keeps the IconServices here; kind 1 stores the label set here before every suspension
     * so it can be read back on resume.
     */
    lateinit var first: Any
    /**
     * Kind 0 keeps the item here; kind 1 keeps the item title across steps 7 and 8 and clears it
     * before the last step.
     */
    var second: Any? = null
    /**
     * Kind 0: the IconOptions; kind 1: the ItemInfo being described.
     */
    val third: Any
    /**
     * Kind 0: the IconTarget; kind 1: the KeywordCollector that supplies labels, context and the
     * add methods.
     */
    val fourth: Any
    /**
     * Kind 0 passes this caller flag to loadIcon; kind 1 reuses it to keep languageMatched across
     * suspensions from step 5 on.
     */
    var flag = false
    /**
     * Resume point: 0 means not started; each step sets it just before a call that may suspend.
     */
    var label = 0

    constructor(services: IconServices, item: AppItem, options: IconOptions, target: IconTarget, flag: Boolean, completion: CoroutineContinuation) : super(2, completion) {
        this.kind = 0
        this.first = services
        this.second = item
        this.third = options
        this.fourth = target
        this.flag = flag
    }

    constructor(item: ItemInfo, collector: KeywordCollector, completion: CoroutineContinuation) : super(2, completion) {
        this.kind = 1
        this.third = item
        this.fourth = collector
    }

    /**
     * Builds a new instance through create so this object's label and saved fields are never
     * advanced, then starts it with Unit as the first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val receiver: CoroutineReceiver = p1 as CoroutineReceiver
        val completion: CoroutineContinuation = p2 as CoroutineContinuation
        return (create(completion, receiver) as IconLoadCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Copies only the constructor arguments, so the copy starts at label 0 with no saved state;
     * the value argument is not used.
     */
    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val fourthValue = this.fourth
        val thirdValue = this.third
        return when (this.kind) {
            0 -> IconLoadCoroutine(this.first as IconServices, this.second as AppItem, thirdValue as IconOptions, fourthValue as IconTarget, flag, completion)
            else -> IconLoadCoroutine(thirdValue as ItemInfo, fourthValue as KeywordCollector, completion)
        }
    }

    /** Resumes the frame with the raw result object: the value, or a Result.Failure. */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(ResultUtils.raw(result))

    /**
     * Single entry for both the first run and every resume; a failed result from the callee is
     * rethrown by throwOnFailure before any work continues.
     */
    @JvmName("invokeSuspendRaw")
    fun invokeSuspend(result: Any?): Any? {
        // Suspension is detected by identity comparison with this marker, not by value.
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (this.kind) {
            0 -> {
                val item: AppItem = this.second as AppItem
                val services: IconServices = this.first as IconServices
                val loaded: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val provider: IconProvider = (services.iconProviderHolder as IconProviderHolder).currentProvider()
                    val componentKey: ComponentKey = item.componentKey
                    val fallback = IconFallback(services, item, provider, 0)
                    val options: IconOptions = this.third as IconOptions
                    val customIconId: Long? = item.customIconId
                    val iconSource: IconSource?
                    if (customIconId != null) {
                        val longValue: Long = customIconId
                        var entry: StoredIconEntry?
                        try {
                            entry = DbAccess.runQuery((services.database as DatabaseHolder).connection, true, false, DbQueryLambda(4, longValue)) as StoredIconEntry?
                        } catch (e: SQLException) {
                            ErrorReporter.report(e)
                            entry = null
                        }
                        iconSource = if (entry != null) (provider as DefaultIconProvider).toIconSource(entry) else null
                    } else {
                        iconSource = null
                    }
                    val target: IconTarget = this.fourth as IconTarget
                    val optionEnabled: Boolean = (services.settings as SettingsStore).isOptionEnabled()
                    // True only when bit 0x2000 of item.flags is set.
                    val hasFlag: Boolean = (item.flags and 0x2000) == 0x2000
                    val flag: Boolean = this.flag
                    // Set before the call so that a resume lands in the label 1 branch and skips
                    // the lookups above.
                    this.label = 1
                    loaded = (provider as DefaultIconProvider).loadIcon(componentKey, fallback, options, iconSource, target, optionEnabled, hasFlag, flag, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // A null bitmap gives a null result rather than an empty icon.
                val bitmap = loaded as Bitmap?
                return if (bitmap == null) null else BitmapIcon(bitmap)
            }
            else -> {
                val collector: KeywordCollector = this.fourth as KeywordCollector
                val labels: LabelProvider = collector.labelProvider
                val item: ItemInfo = this.third as ItemInfo

                // These locals are rebuilt from first, second and flag on every resume.
                var languageMatched = false
                var title: String? = null
                lateinit var set: MutableSet<String?>

                // Each nested block ends at the point a suspended call resumes from.
                run l1@{
                    run l2@{
                        run l3@{
                            run l4@{
                                run l5@{
                                    run l6@{
                                        // Each case restores state and leaves the block that ends
                                        // where its suspended step resumes; for example, label 4
                                        // leaves l5 and continues at the language check.
                                        when (this.label) {
                                            0 -> {
                                                ResultUtils.throwOnFailure(result)
                                                set = LinkedHashSet()
                                                // Custom extended entries take a short path:
                                                // extended entries, then the title if bit 0x80 is
                                                // set, then the set is returned.
                                                if (item is ExtendedItem && item.isCustomEntry()) {
                                                    this.first = set
                                                    this.label = 1
                                                    if (KeywordCollector.addExtendedEntries(collector, set, this) === suspended) {
                                                        return suspended
                                                    }
                                                } else {
                                                    if (item is AppItem) {
                                                        val componentName: ComponentName = item.componentKey.componentName
                                                        this.first = set
                                                        // Label becomes 3 even when labelFor returns null;
                                                        // then nothing suspends and control goes straight to
                                                        // the item-entries step, as a resume at label 3
                                                        // would.
                                                        this.label = 3
                                                        val componentLabel: String? = labels.labelFor(componentName)
                                                        if (componentLabel != null && collector.addKeywords(set, componentLabel, false, this) === suspended) {
                                                            return suspended
                                                        }
                                                    }
                                                    return@l6
                                                }
                                            }
                                            1 -> {
                                                set = this.first as MutableSet<String?>
                                                ResultUtils.throwOnFailure(result)
                                            }
                                            // Labels 2 and 9 follow the last call on their path,
                                            // so the set saved in first is the result.
                                            2, 9 -> {
                                                val done = this.first as MutableSet<String?>
                                                ResultUtils.throwOnFailure(result)
                                                return done
                                            }
                                            3 -> {
                                                set = this.first as MutableSet<String?>
                                                ResultUtils.throwOnFailure(result)
                                                return@l6
                                            }
                                            4 -> {
                                                set = this.first as MutableSet<String?>
                                                ResultUtils.throwOnFailure(result)
                                                return@l5
                                            }
                                            5 -> {
                                                languageMatched = this.flag
                                                set = this.first as MutableSet<String?>
                                                ResultUtils.throwOnFailure(result)
                                                return@l4
                                            }
                                            6 -> {
                                                languageMatched = this.flag
                                                set = this.first as MutableSet<String?>
                                                ResultUtils.throwOnFailure(result)
                                                return@l3
                                            }
                                            7 -> {
                                                languageMatched = this.flag
                                                title = this.second as String?
                                                set = this.first as MutableSet<String?>
                                                ResultUtils.throwOnFailure(result)
                                                return@l2
                                            }
                                            8 -> {
                                                languageMatched = this.flag
                                                title = this.second as String?
                                                set = this.first as MutableSet<String?>
                                                ResultUtils.throwOnFailure(result)
                                                return@l1
                                            }
                                            else -> {
                                                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                                                return null
                                            }
                                        }
                                        // Only reached from the custom-entry path, at label 0 or
                                        // on resume at label 1, so item is an ExtendedItem; 0x80
                                        // is compared against 128, the same bit.
                                        if (((item as ExtendedItem).extendedFlags and 0x80) == 128) {
                                            val itemTitle: String? = item.title
                                            this.first = set
                                            this.label = 2
                                            if (collector.addLabel(set, itemTitle, true, this) === suspended) {
                                                return suspended
                                            }
                                        }
                                        // Returns the set whether or not the title was added.
                                        return set
                                    }
                                    // Reached for every non-custom item, including after the
                                    // component label step at label 3.
                                    this.first = set
                                    this.label = 4
                                    if (KeywordCollector.addItemEntries(collector, set, item, this) === suspended) {
                                        return suspended
                                    }
                                }
                                val languageTag: String? = labels.languageTag()
                                // When the rule applies, package entries are added here at step 5;
                                // otherwise they are added at step 8 after the application label.
                                // So addPackageEntries runs once on this path, and its position
                                // depends on the language tag.
                                languageMatched = LanguageRules.appliesTo(languageTag)
                                if (languageMatched) {
                                    val packageName: String = item.packageKey.packageName
                                    this.first = set
                                    this.flag = languageMatched
                                    this.label = 5
                                    if (KeywordCollector.addPackageEntries(collector, set, packageName, this) === suspended) {
                                        return suspended
                                    }
                                }
                            }
                            // Package extras are added on every non-custom path, regardless of
                            // languageMatched.
                            val packageName: String = item.packageKey.packageName
                            this.first = set
                            this.flag = languageMatched
                            this.label = 6
                            if (KeywordCollector.addPackageExtras(collector, set, packageName, this) === suspended) {
                                return suspended
                            }
                        }
                        // The title is compared with the installed app's label so that an
                        // identical label is not added twice.
                        title = item.title
                        val context: Context = collector.context
                        val packageName: String = item.packageKey.packageName
                        val packageManager: PackageManager = context.packageManager
                        // The non-localized label is preferred and loadLabel is the fallback; an
                        // unknown package gives null, and then no label is added.
                        val nonLocalizedLabel: CharSequence? = try {
                            val info: ApplicationInfo = PackageInfoHelper.applicationInfo(packageManager, packageName, true)
                            info.nonLocalizedLabel ?: info.loadLabel(packageManager)
                        } catch (e: PackageManager.NameNotFoundException) {
                            null
                        }
                        if (nonLocalizedLabel != null && !TextMatch.equalsText(title, nonLocalizedLabel)) {
                            this.first = set
                            // The title is saved because the final step still needs it after this
                            // call resumes.
                            this.second = title
                            this.flag = languageMatched
                            this.label = 7
                            if (collector.addLabel(set, nonLocalizedLabel, true, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // The deferred half of the language split: package entries come after the
                    // application label when the language rule did not apply.
                    if (!languageMatched) {
                        val packageName: String = item.packageKey.packageName
                        this.first = set
                        this.second = title
                        this.flag = languageMatched
                        this.label = 8
                        if (KeywordCollector.addPackageEntries(collector, set, packageName, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The title is cleared from second before the last call, because label 9 only
                // needs the set.
                this.first = set
                this.second = null
                this.flag = languageMatched
                this.label = 9
                // Returns the set at once if addLabel finishes without suspending; otherwise the
                // resume at label 9 returns it from first.
                return if (collector.addLabel(set, title, true, this) !== suspended) set else suspended
            }
        }
    }
}
