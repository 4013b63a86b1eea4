package app.core

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.theming.ThemeColors
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.color_palette.ColorPalette
import dralalio.launcher.util.SwitchCaseException
import java.io.File
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.serialization.KSerializer
import okhttp3.HttpUrl.Builder as UrlBuilder

/**
 * Runs one of many small actions picked by arity. Each branch casts captured and input to the
 * types it expects, so a mismatched pair fails with ClassCastException. Branches done for their
 * side effect return Unit.
 */
class UiActionLambda(
    val arity: Int,
    val captured: Any?
) : ActionFunction {
    /**
     * Casts captured and input to the types the chosen branch expects and returns that branch's
     * result. Arity 0 and 1 return text, 16 returns the draw result and 23, 27 and the last branch
     * return computed values. Arities 9, 10, 17 and 20 return true. Any arity outside 0 to 28
     * falls into the last branch, so it is cast to RequestResolver and ResolveRequest there.
     */
    override fun invoke(input: Any?): Any? {
        // One shared Unit value, returned by each branch that has no result of its own.
        val done = UnitValue.INSTANCE
        when (arity) {
            0 -> {
                // Formats one element for a collection's text form, so input is any element of
                // captured, including null.
                val collection = captured as AbstractCollection<*>
                // Identity check, not equals: a collection that holds itself prints a marker
                // instead of calling its own toString again, which would recurse without end.
                return if (input === collection) {
                    "(this Collection)"
                } else {
                    // Kotlin's toString on a nullable value gives "null" for a null element, so
                    // this never throws on null.
                    input.toString()
                }
            }
            1 -> {
                // Formats one map entry as key=value, with the same self-reference guard on each
                // side, e.g. entry (1, "a") gives "1=a" and an entry whose value is the map itself
                // gives "1=(this Map)".
                val map = captured as AbstractMap<*, *>
                // Throws ClassCastException if input is not a map entry.
                val entry = (input as MutableMap.MutableEntry<*, *>)
                return buildString {
                    val key = entry.key
                    if (key === map) append("(this Map)") else append(key)
                    append('=')
                    val value = entry.value
                    if (value === map) append("(this Map)") else append(value)
                }
            }
            2 -> {
                // Fills the dialog that previews an item pinned from outside; pinItemRequest must
                // be set before this runs or the non-null assertion throws.
                val activity = captured as AddItemActivity
                val it = input as DialogBuilder
                val context = it.context
                it.setTitle(context.getText(R.string.app_options_add_to_home_screen))
                // The request type picks both the layout and the PinPreviewBinder index: 0 for a
                // shortcut, 1 for a widget. Any other type throws SwitchCaseException, so no
                // dialog is built for it.
                when (activity.pinItemRequest!!.requestType) {
                    LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT -> {
                        it.setContentView(R.layout.dialog_content_shortcut_preview, PinPreviewBinder(activity, 0))
                    }
                    LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET -> {
                        it.setContentView(R.layout.dialog_content_widget_preview, PinPreviewBinder(activity, 1))
                    }
                    else -> throw SwitchCaseException(activity.pinItemRequest!!.requestType)
                }
                DialogBuilder.setPositiveButton(it, context.getText(R.string.button_okay), null, false, false, null, null, 126)
                // Runs after the positive button is set and removes the cancel button from the
                // dialog.
                DialogBuilder.clearCancelButton(it)
                return done
            }
            3 -> {
                // Builds the dialog shown when there are no favorites; the host tag "no_favorites"
                // lets the dialog be found again by that name.
                val requester = captured as FavoritesRequester
                val it = input as DialogBuilder
                DialogBuilder.setHostTag(it, "no_favorites")
                val context = it.context
                // The body is one text made of a heading from the title resource followed by the
                // explanation resource.
                DialogBuilder.setMessage(it, StringUtils.headedText(context, R.string.dialog_no_favorites_title, it, R.string.add_to_favorites_explanation), 6)
                DialogBuilder.setPositiveButton(it, context.getText(R.string.dialog_no_favorites_positive), null, false, false, null, null, 126)
                // The negative button hands the requester to DialogDismissAction with index 0, so
                // pressing it runs that action.
                DialogBuilder.setNegativeButton(it, context.getText(R.string.dialog_no_favorites_negative), false, DialogDismissAction(requester, null, 0), 6)
                return done
            }
            4 -> {
                // Registers the page transitions for Phase.START in the registry passed in, built
                // from tasks and actions that all capture the same PagesController.
                val pages = captured as PagesController
                val registry = input as RouteRegistry
                val rootKey = Phase.START
                val routes = registry.routes
                // LinkedHashMap keeps insertion order, so readers of the binding see PRIMARY
                // before SECONDARY.
                val entries = LinkedHashMap<Slot, TaskPair>()
                val primaryKey = Slot.PRIMARY
                val primaryBuilder = TransitionBuilder()
                primaryBuilder.first = PageTask(pages, null, 0)
                // Only the primary slot gets both a task and an action; the indices 0 and 1 choose
                // which page task or action is run.
                primaryBuilder.second = PageAction(pages, null, 1)
                entries[primaryKey] = TaskPair(primaryBuilder.first, primaryBuilder.second)
                val secondaryKey = Slot.SECONDARY
                val secondaryBuilder = TransitionBuilder()
                // The secondary builder's second member is never set here, so its pair carries
                // whatever TransitionBuilder holds by default.
                secondaryBuilder.first = PageTask(pages, null, 1)
                entries[secondaryKey] = TaskPair(secondaryBuilder.first, secondaryBuilder.second)
                // Wrapping the map as unmodifiable stops later code from changing the slot entries
                // through the binding; this assignment stores the binding under Phase.START.
                routes[rootKey] = PhaseBinding(null, null, java.util.Collections.unmodifiableMap(entries))
                return done
            }
            5 -> {
                // Turns the dialog into a loading dialog whose content comes from a LoadingStep
                // bound to the captured target.
                val target = captured as LoadingTarget
                val it = input as DialogBuilder
                it.setTitle(it.context.getText(R.string.loading))
                it.setLoadingContent(LoadingStep(target, null, 2))
                // Called after the loading content is set, so the content request uses that
                // LoadingStep.
                DialogBuilder.requestContent(it)
                return done
            }
            6 -> {
                // Adds the strokes for the outline icon style: THIN gives one stroke, BOLD gives
                // the same stroke plus a wider second one.
                val thickness = captured as AnyconsConfig.Outline.Thickness
                val stroke = input as StrokeBuilder
                when (thickness) {
                    AnyconsConfig.Outline.Thickness.THIN -> {
                        stroke.addStroke(0.2f, 1, 0)
                    }
                    AnyconsConfig.Outline.Thickness.BOLD -> {
                        stroke.addStroke(0.2f, 1, 0)
                        // The second stroke is 0.3f against 0.2f for the first and uses 150 as its
                        // third argument.
                        stroke.addStroke(0.3f, 1, 150)
                    }
                    else -> {
                        // Any other thickness value goes to noBranchMatched; if that call returns,
                        // this branch yields null instead of Unit.
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
                return done
            }
            7 -> {
                // Same stroke recipe as arity 6, for the chroma outline style's thickness enum.
                val thickness = captured as AnyconsConfig.OutlineChroma.Thickness
                val stroke = input as StrokeBuilder
                when (thickness) {
                    AnyconsConfig.OutlineChroma.Thickness.THIN -> {
                        stroke.addStroke(0.2f, 1, 0)
                    }
                    AnyconsConfig.OutlineChroma.Thickness.BOLD -> {
                        stroke.addStroke(0.2f, 1, 0)
                        stroke.addStroke(0.3f, 1, 150)
                    }
                    else -> {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
                return done
            }
            8 -> {
                // Same stroke recipe again, for the material style's thickness enum.
                val thickness = captured as AnyconsConfig.Material.Thickness
                val stroke = input as StrokeBuilder
                when (thickness) {
                    AnyconsConfig.Material.Thickness.THIN -> {
                        stroke.addStroke(0.2f, 1, 0)
                    }
                    AnyconsConfig.Material.Thickness.BOLD -> {
                        stroke.addStroke(0.2f, 1, 0)
                        stroke.addStroke(0.3f, 1, 150)
                    }
                    else -> {
                        WhenErrors.noBranchMatched()
                        return null
                    }
                }
                return done
            }
            9 -> {
                val tip = captured as VotingResultsTip
                // Stores the dismissal under a fixed preference key and returns true; calling it
                // again writes the same value.
                PreferenceWriter.putBoolean(tip.preferences, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", true)
                return true
            }
            10 -> {
                val tip = captured as VotingTip
                // Same as arity 9 with the key for the voting tip.
                PreferenceWriter.putBoolean(tip.preferences, "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED", true)
                return true
            }
            11 -> {
                val holder = captured as DependencyHolder
                val apps = input as Set<*>
                // Throws ClassCastException if the holder's dependencies are not AppDependencies.
                val dependencies = holder.dependencies as AppDependencies
                // The updater is built from the app set and nine dependencies and is not stored or
                // returned, so this branch does only what the constructor does.
                AppSetUpdater(
                    apps,
                    dependencies.appCatalog,
                    dependencies.iconCache,
                    dependencies.shortcutRegistry,
                    dependencies.database,
                    dependencies.profileRegistry,
                    dependencies.widgetRegistry,
                    dependencies.launcherSettings,
                    dependencies.packageManager,
                    dependencies.preferences
                )
                return done
            }
            12 -> {
                // Builds the artist credits dialog; the signature supplies the artist name for the
                // message and the link for the optional button.
                val signature = captured as ArtistInformation
                val it = input as DialogBuilder
                val context = it.context
                it.setTitle(context.getText(R.string.artist_credits_title))
                // IndexedCallback with index 5 receives the signature to fill the signature
                // layout.
                it.setContentView(R.layout.dialog_content_artist_signature, IndexedCallback(5, signature))
                // The artist name is wrapped in StyledArg with index 3 before being formatted into
                // the credits message.
                val args = arrayOf(StyledArg(3, signature.artistName))
                DialogBuilder.setMessage(it, TextFormatter.format(context, R.string.artist_credits_designed_by_message, *args), 6)
                // The "see more" button exists only when the signature has a url, because its
                // action opens that link; the close button is added in every case.
                if (signature.url != null) {
                    DialogBuilder.setPositiveButton(it, context.getText(R.string.artist_credits_see_more_button), null, false, false, null, OpenArtistLink(signature, null, 0), 62)
                }
                DialogBuilder.setNegativeButton(it, context.getText(R.string.button_close), false, null, 14)
                return done
            }
            13 -> {
                (captured as BaseLauncherActivity).handleEscape()
                return done
            }
            14 -> {
                // Builds the dialog for the lock screen option; the host tag "pro_feature" names
                // it and markProFeature flags it.
                val settings = captured as LockScreenSettings
                with(input as DialogBuilder) {
                    DialogBuilder.setHostTag(this, "pro_feature")
                    val context = this.context
                    this.setTitle(context.getText(R.string.pref_lock_screen_implementation_title_v2))
                    this.markProFeature()
                    DialogBuilder.setMessage(this, context.getText(R.string.pref_lock_screen_implementation_summary_v2), 6)
                    // Content is taken from the settings' upgradeContent.
                    DialogBuilder.applyContentFrom(this, settings.upgradeContent, false, 2)
                    // The only button set here is "keep disabled" as the negative.
                    DialogBuilder.setNegativeButton(this, context.getText(R.string.button_keep_disabled), false, null, 14)
                }
                return done
            }
            15 -> {
                // Builds the hide apps explanation dialog around the captured optimizer.
                val optimizer = captured as AppListOptimizer
                val it = input as DialogBuilder
                val context = it.context
                DialogBuilder.setMessage(it, StringUtils.headedText(context, R.string.hide_apps_optimize_app_list, it, R.string.hide_apps_explanation_v2), 6)
                DialogBuilder.setPositiveButton(it, context.getText(R.string.hide_apps_title), null, false, false, null, null, 126)
                // Cancel and dismiss both reach the optimizer: the negative button through
                // DialogDismissAction index 1, and cancelling the dialog through IndexedCallback
                // index 6.
                DialogBuilder.setNegativeButton(it, context.getText(R.string.button_cancel), false, DialogDismissAction(optimizer, null, 1), 6)
                DialogBuilder.setCancelCallbackDefault(it, IndexedCallback(6, optimizer))
                return done
            }
            16 -> {
                // Builds the border drawing for a node from the cached draw scope and returns what
                // onDrawWithContent gives back. The stroke is worked out first, then one of three
                // outline kinds is drawn. A negative density times width, or a zero-size side,
                // skips the border and draws only the content.
                val node = captured as SpinningShapeNode
                val scope = input as CacheDrawScope
                var result: Any? = null
                // Sizes are packed into a Long with the width's float bits in the high 32 bits and
                // the height's in the low 32 bits; every packed value below follows this layout.
                val strokeWidth = node.strokeWidth
                if (scope.density() * strokeWidth >= 0.0f
                    && SizeOps.minDimension(scope.cacheParams.sizePacked()) > 0.0f) {
                    // A stroke width equal to 0 is drawn as 1 pixel; otherwise it is scaled by
                    // density and rounded up, e.g. 1.5 at density 2.75 gives ceil(4.125) = 5.
                    val roundedStroke = if (DpCompare.isEqual(node.strokeWidth, 0.0f)) {
                        1.0f
                    } else {
                        ceil(scope.density() * node.strokeWidth)
                    }
                    // The stroke never grows beyond half of the smaller side
                    val strokePx = min(roundedStroke, ceil(SizeOps.minDimension(scope.cacheParams.sizePacked()) / 2.0f))
                    // With a 40 by 30 size and a 5 pixel stroke: halfStroke is 2.5, the inset
                    // offset packs (2.5, 2.5) and the inset size is (35, 25), so a centered stroke
                    // stays inside the bounds.
                    val halfStroke = strokePx / 2.0f
                    val insetOffset = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val insetWidth = Float.fromBits((scope.cacheParams.sizePacked() shr 32).toInt()) - strokePx
                    val insetHeight = Float.fromBits((scope.cacheParams.sizePacked() and 0xffffffffL).toInt()) - strokePx
                    val insetSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokePx * 2.0f
                    // True when two strokes cover the smaller side, so the whole shape is filled
                    // instead. A 31 pixel side with a 16 pixel stroke gives 32 > 31, which is
                    // true; a 30 pixel side with 15 gives 30 > 30, which is false.
                    val fillsShape = doubleStroke > SizeOps.minDimension(scope.cacheParams.sizePacked())
                    val outline = node.shape.createOutline(scope.cacheParams.sizePacked(), scope.cacheParams.layoutDirection, scope)
                    // A general path outline cannot be drawn as an inset stroke, so unless it is
                    // filled, it is drawn into an offscreen bitmap and that image is drawn.
                    if (outline is PathShapeOutline) {
                        val brush = node.brush
                        val path = outline.path
                        if (fillsShape) {
                            result = scope.onDrawWithContent(DrawPathBlock(14, outline, brush))
                        } else {
                            val colorFilter: ColorFilterSpec?
                            val imageConfig: Int
                            // With a brush, its color made fully opaque feeds a color filter and
                            // image config 1 is used; without one, there is no filter and config
                            // 0.
                            if (brush != null) {
                                val opaqueColor = ColorOps.withAlpha(brush.color, 1.0f)
                                colorFilter = ColorFilterSpec(5, opaqueColor)
                                imageConfig = 1
                            } else {
                                colorFilter = null
                                imageConfig = 0
                            }
                            val bounds = path.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The path, bitmap, canvas and draw scope live in the node's
                            // borderCache and are created only once, so redraws reuse them instead
                            // of allocating.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val pathCache = node.borderCache!!
                            var clipPath = pathCache.path
                            if (clipPath == null) {
                                clipPath = PathFactory.newPath()
                                pathCache.path = clipPath
                            }
                            // The reused path is cleared, set to the outline's bounding rectangle,
                            // then combined with the outline path using operation 0.
                            clipPath.reset()
                            PathHandle.addRect(clipPath, bounds)
                            clipPath.combine(clipPath, path, 0)
                            val imageHolder = ImageHolder()
                            // The bitmap size is the bounds rounded up to whole pixels, e.g.
                            // bounds from 0.5 to 40.2 give a width of ceil(39.7) = 40.
                            val imageSize = (ceil(bounds.right - left).toInt().toLong() shl 32) or
                                (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                            val cache = node.borderCache!!
                            val image = cache.image
                            val canvas = cache.canvas
                            val existingConfig = if (image != null) ImageConfig(image.config()) else null
                            var configMatches = false
                            // A cached bitmap with config 0 is accepted for either requested
                            // config; one with any other config is accepted only when it equals
                            // imageConfig. With no cached bitmap, this stays false.
                            if (existingConfig == null || existingConfig.value != 0) {
                                val currentConfig = if (image != null) ImageConfig(image.config()) else null
                                if (currentConfig != null && imageConfig == currentConfig.value) {
                                    configMatches = true
                                }
                            } else {
                                configMatches = true
                            }
                            // Reuses the cached image when it is large enough and has a compatible config
                            val borderImage: ImageBitmapHandle
                            val borderCanvas: CanvasHandle
                            // The reuse test compares the scope's size, not the path bounds, with
                            // the bitmap's width and height.
                            if (image != null && canvas != null
                                && !(Float.fromBits((scope.cacheParams.sizePacked() shr 32).toInt()) > image.bitmap.width)
                                && !(Float.fromBits((scope.cacheParams.sizePacked() and 0xffffffffL).toInt()) > image.bitmap.height)
                                && configMatches) {
                                borderImage = image
                                borderCanvas = canvas
                            } else {
                                // A new bitmap replaces the cached one and gets its own canvas,
                                // and both are stored so the next draw can reuse them.
                                borderImage = ImageFactory.create((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), imageConfig)
                                cache.image = borderImage
                                borderCanvas = CanvasHandle()
                                borderCanvas.nativeCanvas = Canvas(borderImage.bitmap)
                                cache.canvas = borderCanvas
                            }
                            var drawScope = cache.drawScope
                            if (drawScope == null) {
                                drawScope = OffscreenDrawScope()
                                cache.drawScope = drawScope
                            }
                            val drawContext = drawScope.drawContext
                            val drawParams = drawScope.drawParams
                            val drawSize = IntSizes.toSize(imageSize)
                            val layoutDirection = scope.cacheParams.layoutDirection
                            // The shared draw parameters are saved here and put back after
                            // drawing, so the offscreen pass does not leave its canvas or size in
                            // place for later users.
                            val savedDensity = drawParams.density
                            val savedDirection = drawParams.direction
                            val savedCanvas = drawParams.canvas
                            val savedSize = drawParams.size
                            drawParams.density = scope
                            drawParams.direction = layoutDirection
                            drawParams.canvas = borderCanvas
                            drawParams.size = drawSize
                            borderCanvas.save()
                            // The whole bitmap is cleared with the base color first, so a reused
                            // bitmap keeps no pixels from the previous frame.
                            drawScope.fillRect(ColorOps.BASE_COLOR, size = drawSize)
                            val offsetX = -left
                            val offsetY = -top
                            (drawContext.transform as TransformHandle).translate(offsetX, offsetY)
                            try {
                                // A stroke of twice strokePx reaches strokePx on each side of the
                                // outline.
                                drawScope.drawPathWith(outline.path, brush, style = StrokeStyle(doubleStroke))
                                // The combined clip path is drawn scaled about the center by (size
                                // + 1) / size on each axis, e.g. 1.025 for a 40 pixel width,
                                // inside a save and restore that also puts back the context size.
                                val scaleX = (Float.fromBits((drawScope.sizePacked() shr 32).toInt()) + 1.0f) /
                                    Float.fromBits((drawScope.sizePacked() shr 32).toInt())
                                val scaleY = (Float.fromBits((drawScope.sizePacked() and 0xffffffffL).toInt()) + 1.0f) /
                                    Float.fromBits((drawScope.sizePacked() and 0xffffffffL).toInt())
                                val center = drawScope.centerPacked()
                                val savedContextSize = drawContext.sizePacked()
                                drawContext.currentCanvas().save()
                                try {
                                    (drawContext.transform as TransformHandle).scale(scaleX, scaleY, center)
                                    drawScope.drawPathWith(clipPath, brush)
                                } finally {
                                    drawContext.currentCanvas().restore()
                                    drawContext.setSizePacked(savedContextSize)
                                }
                            } finally {
                                (drawContext.transform as TransformHandle).translate(-offsetX, -offsetY)
                            }
                            borderCanvas.restore()
                            drawParams.density = savedDensity
                            drawParams.direction = savedDirection
                            drawParams.canvas = savedCanvas
                            drawParams.size = savedSize
                            // The bitmap is handed to the holder after prepareToDraw, and drawn at
                            // the bounds with the color filter chosen above.
                            borderImage.bitmap.prepareToDraw()
                            imageHolder.image = borderImage
                            result = scope.onDrawWithContent(DrawCachedImage(bounds, imageHolder, imageSize, colorFilter))
                        }
                    } else if (outline is RoundedShapeOutline) {
                        val brush = node.brush
                        val box = outline.roundedBox
                        // Rounded boxes with the same radius on every corner are drawn directly
                        // from the precomputed stroke, inset offset and inset size, using the
                        // top-left radius for all corners.
                        if (BoxChecks.hasUniformCorners(box)) {
                            val cornerRadius = box.topLeftRadius
                            val stroke = StrokeStyle(strokePx)
                            result = scope.onDrawWithContent(DrawRoundedBorder(fillsShape, brush, cornerRadius, halfStroke, strokePx, insetOffset, insetSize, stroke))
                        } else {
                            // Boxes with mixed radii are drawn as a filled path in the cached path
                            // object: the outer rounded box, with an inner box cut out unless the
                            // stroke fills the shape.
                            if (node.borderCache == null) {
                                node.borderCache = BorderCache()
                            }
                            val cache = node.borderCache!!
                            var borderPath = cache.path
                            if (borderPath == null) {
                                borderPath = PathFactory.newPath()
                                cache.path = borderPath
                            }
                            borderPath.reset()
                            PathHandle.addRoundRect(borderPath, box)
                            if (!fillsShape) {
                                val innerPath = PathFactory.newPath()
                                // The inner box runs from (strokePx, strokePx) to the box width
                                // and height minus strokePx, e.g. a 40 by 30 box with a 5 pixel
                                // stroke gives 5, 5 to 35, 25, with each corner radius shrunk by
                                // strokePx.
                                val innerRight = box.right - box.left - strokePx
                                val innerBottom = box.bottom - box.top - strokePx
                                val topLeft = CornerRadii.shrink(box.topLeftRadius, strokePx)
                                val topRight = CornerRadii.shrink(box.topRightRadius, strokePx)
                                val bottomLeft = CornerRadii.shrink(box.bottomLeftRadius, strokePx)
                                val bottomRight = CornerRadii.shrink(box.bottomRightRadius, strokePx)
                                // The RoundedBox constructor takes bottomRight before bottomLeft,
                                // so the argument order here differs from the order the radii were
                                // computed in.
                                PathHandle.addRoundRect(innerPath, RoundedBox(strokePx, strokePx, innerRight, innerBottom, topLeft, topRight, bottomRight, bottomLeft))
                                borderPath.combine(borderPath, innerPath, 0)
                            }
                            result = scope.onDrawWithContent(DrawPathBlock(13, borderPath, brush))
                        }
                    } else if (outline is RectShapeOutline) {
                        val brush = node.brush
                        // A filling stroke draws the whole size from the origin; otherwise a
                        // strokePx stroke is drawn at the half-stroke inset, e.g. at 2.5 with
                        // width 5, covering pixels 0 to 5.
                        val topLeft = if (fillsShape) 0L else insetOffset
                        val rectSize = if (fillsShape) scope.cacheParams.sizePacked() else insetSize
                        val style = if (fillsShape) {
                            FillStyle.INSTANCE
                        } else {
                            StrokeStyle(strokePx)
                        }
                        result = scope.onDrawWithContent(DrawRectBorder(brush, topLeft, rectSize, style))
                    } else {
                        // Any other outline kind goes to noBranchMatched and leaves the result
                        // null.
                        WhenErrors.noBranchMatched()
                    }
                } else {
                    // No border is drawn here, only the content.
                    result = scope.onDrawWithContent(ContentDrawBlock(14))
                }
                return result
            }
            17 -> {
                val item = captured as DismissibleItem
                // Tells the item's listener it was dismissed and reports the event as handled by
                // returning true.
                item.dismissListener.onDismiss(item)
                return true
            }
            18 -> {
                val it = input as HelpDialogSection
                val context = it.context
                // Lists the current theme, wallpaper and, where supported, system accent colors as
                // labelled rows, for inspection.
                it.setTitle("Theme Colors", null)

                val colors = (captured as ColorsSource) as ThemeColors
                val colorPalette: ColorPalette = colors.colorPalette()
                ColorRows.addColorRow(colorPalette.primary, it, "Theme Primary")
                ColorRows.addColorRow(colorPalette.onPrimary, it, "Theme On Primary")
                val overrideColor = colors.overrideColor()
                // An override color of 0 counts as unset and gets no row.
                if (overrideColor != 0) {
                    ColorRows.addColorRow(overrideColor, it, "Theme Override")
                }

                val wallpaperColorPalette: WallpaperColorPalette = colors.wallpaperPalette
                ColorRows.addColorRow(wallpaperColorPalette.primary, it, "WP Primary")
                // The wallpaper's secondary and tertiary colors are optional and get a row only
                // when present.
                wallpaperColorPalette.secondary?.let { color ->
                    ColorRows.addColorRow(color.toInt(), it, "WP Secondary")
                }
                wallpaperColorPalette.tertiary?.let { color ->
                    ColorRows.addColorRow(color.toInt(), it, "WP Tertiary")
                }

                // The system accent color resources exist only on platforms with dynamic colors,
                // so they are read only when this flag is set.
                if (Platform.SUPPORTS_DYNAMIC_COLORS) {
                    val bestWallpaperColor = WallpaperColors.bestWallpaperColor(context, wallpaperColorPalette)
                    val accent1 = context.getColor(android.R.color.system_accent1_500)
                    val accent2 = context.getColor(android.R.color.system_accent2_500)
                    val accent3 = context.getColor(android.R.color.system_accent3_500)
                    ColorRows.addColorRow(bestWallpaperColor, it, "Best Wallpaper Color")
                    ColorRows.addColorRow(accent1, it, "System Accent 1")
                    ColorRows.addColorRow(accent2, it, "System Accent 2")
                    ColorRows.addColorRow(accent3, it, "System Accent 3")
                }
                return done
            }
            19 -> {
                // Builds the dialog that explains how to edit an app's icon or name; the app's
                // label is formatted into the explanation.
                val prompt = captured as EditIconPrompt
                with(input as DialogBuilder) {
                    val context = this.context
                    this.setTitle(context.getText(R.string.app_options_edit_icon_or_name))
                    val appLabel = prompt.appInfo.label
                    DialogBuilder.setMessage(this, context.getString(R.string.app_options_edit_icon_or_name_explanation_v2, appLabel), 6)
                    DialogBuilder.setPositiveButton(this, context.getText(R.string.button_show_me_how), null, false, false, null, null, 126)
                }
                return done
            }
            20 -> {
                val survey = captured as DiscoverySurvey
                // Records with a fixed preference key that the survey was acknowledged, then
                // returns true.
                PreferenceWriter.putBoolean(survey.preferences, "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED", true)
                return true
            }
            21 -> {
                (captured as IoErrorTracker).failed = true
                return done
            }
            22 -> {
                (captured as WriteErrorTracker).failed = true
                return done
            }
            23 -> {
                // Returns the transformer's new state for the given options state.
                return (captured as OptionsTransformer).transform(input as OptionsState)
            }
            24 -> {
                // Sets one item's option flag to match the toggle, plus the current security
                // level, and writes a changed copy back through state.update.
                val toggle = captured as ItemOptionToggle
                val state = input as OptionsState
                val itemKey = toggle.itemKey
                // Lookup results are cast to OptionsItem, so a missing or different item throws
                // ClassCastException. The copy is changed and then passed to update, rather than
                // the stored item being changed in place.
                val options = (state.store.lookup(itemKey) as OptionsItem).copyOptions()
                val security = toggle.stateSource.current()
                val checked = toggle.checked
                val flags = options.flags
                // Flag 0x1000 is set while the option is unchecked
                options.flags = if (!checked) flags or 0x1000 else flags and 0x1000.inv()
                // The security level is read from the state source at the moment of the toggle.
                options.securityLevel = security.level
                state.update(options)
                return done
            }
            25 -> {
                val pricingOverviewRequest = captured as PricingOverviewRequest
                val url = input as UrlBuilder
                // Sets the API base first, then appends the two path segments in order.
                ApiUrls.applyBase(url, true)
                url.addPathSegment("external-purchases")
                url.addPathSegment("pricing")
                val format = QueryFormat.DEFAULT
                val serializer: KSerializer<PricingOverviewRequest> = PricingOverviewRequest.serializer()
                val encoder = QueryEncoder(format)
                // The request's fields are encoded into key and value pairs with the default query
                // format.
                encoder.encodeQuery(serializer, pricingOverviewRequest)
                // Each encoded pair becomes one query parameter, in the encoder's map order; keys
                // and values are cast to String, so a non-string entry throws.
                for ((key, value) in (encoder.queryValues as LinkedHashMap<*, *>).entries) {
                    url.addQueryParameter(key as String, value as String)
                }
                return done
            }
            26 -> {
                // Builds the sheet for sharing a backup file: a privacy note, a share action, and
                // an upload action shown only if a listed cloud app can take the file.
                val backupFile = captured as File

                val sheet = input as HelpDialogSection
                sheet.expanded = true
                val context = sheet.context
                sheet.setTitle(context.getText(R.string.share_backup), null)
                sheet.tag = "BACKUP"
                sheet.iconRes = R.drawable.ic_ip_act_share
                sheet.showIcon = true

                // The privacy note is added with a null action, so it is informational only.
                HelpDialogSection.addItem(sheet, Any(), context.getText(R.string.backup_share_dialog_keep_it_private_title),
                    context.getText(R.string.backup_share_dialog_keep_it_private_description), sheet.iconOf(R.drawable.ic_ip_act_shield), null, 0)
                HelpDialogSection.addSectionHeader(sheet, context.getText(R.string.header_actions))

                // One share intent for the backup file serves both the share item and the upload
                // targets.
                val shareIntent = ShareIntents.createShareIntent(context, backupFile, null)
                HelpDialogSection.addItem(sheet, Any(), context.getText(R.string.share_backup),
                    context.getText(R.string.share_backup_description),
                    sheet.iconOf(R.drawable.ic_ip_act_share), LambdaDispatcher(10, shareIntent, sheet), 0)

                val flags = PackageManager.MATCH_DEFAULT_ONLY
                // Only activities matching the default category for this intent are returned.
                val uploadToApps = context.packageManager.queryIntentActivities(shareIntent, flags)
                val uploadTargetPackages = arrayOf(
                    "com.google.android.apps.docs", // Google Drive
                    "com.microsoft.skydrive", // OneDrive
                    "me.proton.android.drive", // Proton Drive
                    "mega.privacy.android.app", // Mega
                    "com.nextcloud.client", // Nextcloud
                )

                // For each resolved activity whose package is in the fixed list, a copy of the
                // share intent is pinned to that package. A package with two matching activities
                // adds two such intents.
                val uploadIntents = arrayListOf<Intent>().also { resultList ->
                    uploadToApps.forEach {
                        if (uploadTargetPackages.toSet().contains(it.activityInfo.packageName)) {
                            val provider = Intent(shareIntent).apply { `package` = it.activityInfo.packageName }
                            resultList.add(provider)
                        }
                    }
                }
                val uploadTargets = ArrayList(uploadIntents)

                // With no matching installed app, the upload item is left out.
                if (uploadTargets.isNotEmpty()) {
                    HelpDialogSection.addItem(sheet, Any(), context.getText(R.string.upload_backup),
                        context.getText(R.string.upload_backup_description),
                        sheet.iconOf(R.drawable.ic_ip_cat_cloud_storage), LambdaDispatcher(11, uploadTargets, sheet), 0)
                }
                // The sheet stays open after an item is chosen.
                sheet.autoClose = false
                HelpDialogSection.setSecondaryButton(sheet, context.getText(R.string.button_cancel), null, 4)
                return done
            }
            27 -> {
                val factory = captured as SettingsStoreFactory
                // Creates the initial settings state from a fresh default, with no other values
                // set.
                return SettingsStoreState(factory.defaultsProvider.createDefault(null), null, null)
            }
            28 -> {
                val intro = captured as IntroVideoScreen

                // Reacts to cue names reached during the intro video; any other name does nothing
                // and still returns Unit.
                when (input as String) {
                    "terms_in" -> {
                        // Starts the terms step in the terms scope; IntroStep index 2 picks that
                        // step.
                        CoroutineLauncher.launch(intro.termsScope, null, 0, IntroStep(2, null, intro), 3)
                    }
                    "caption_1_in" -> {
                        val caption = intro.caption!!
                        // The caption starts half its height lower and transparent, then fades in
                        // over 1250 ms and slides up to its place.
                        caption.translationY = caption.height * 0.5f
                        caption.alpha = 0.0f
                        caption.animate().alpha(1f)
                            .setDuration(1250L)
                            .setInterpolator(MotionCurves.fadeIn)
                        caption.animate().translationY(0f)
                            .setDuration(2000L)
                            .setInterpolator(MotionCurves.ENTER)
                    }
                    "caption_2_in" -> {
                        val caption = intro.caption
                        caption!!.setText(R.string.introduction_video_caption_new_home_screen)
                        val captionView: View = intro.caption!!
                        val layoutParams = captionView.layoutParams
                        // Layout params must be present to move the caption's anchor; if they are
                        // absent, throwNullCast runs and this returns null before any change.
                        if (layoutParams == null) {
                            Failures.throwNullCast("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
                            return null
                        }
                        val param = layoutParams as ConstraintParams
                        // Anchors the caption's bottom to a second guideline, and the params are
                        // set again so the layout change applies.
                        param.bottomAnchorId = R.id.guideline_video_bottom_big_phone_2
                        captionView.layoutParams = param
                        caption.translationY = 0f
                        caption.alpha = 0.0f
                        caption.animate().alpha(1f)
                            .setDuration(1250L)
                            .setInterpolator(MotionCurves.ENTER)
                    }
                    "caption_1_out", "caption_2_out" -> {
                        val caption = intro.caption!!
                        // Both caption-out cues fade the caption out over 1000 ms without moving
                        // it.
                        caption.animate().alpha(0.0f)
                            .setDuration(1000L)
                            .setInterpolator(MotionCurves.EXIT)
                    }
                    "haptics_bump" -> {
                        val haptics = intro.haptics()
                        val pattern = HapticPattern(12)
                        // Bump and appear run the same call with different HapticPattern values,
                        // performed on the video surface.
                        val effect = (haptics as HapticsController).pattern(3, pattern)
                        effect.perform(intro.videoSurface)
                    }
                    "haptics_spin" -> {
                        // The spin effect is read from a lazily held value rather than built here.
                        val spin = intro.spinHaptic.value as SpinHaptic
                        (spin as HapticEffect).perform(intro.videoSurface)
                    }
                    "haptics_tick" -> {
                        val haptics = intro.haptics()
                        (haptics as HapticsController).tick(intro.videoSurface)
                    }
                    "haptics_appear" -> {
                        val haptics = intro.haptics()
                        val pattern = HapticPattern(10)
                        val effect = (haptics as HapticsController).pattern(3, pattern)
                        effect.perform(intro.videoSurface)
                    }
                    else -> { }
                }
                return done
            }
            else -> {
                // Resolves a copy of the request whose first argument is set to null, keeping its
                // key, first, second and extra, and returns the value of the result.
                val resolver = captured as RequestResolver
                val request = input as ResolveRequest
                val key = request.key
                val first = request.first
                val second = request.second
                val extra = request.extra
                return resolver.resolve(ResolveRequest(null, key, first, second, extra)).value
            }
        }
    }
}
