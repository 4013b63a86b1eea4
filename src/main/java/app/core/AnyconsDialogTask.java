/*
 * Builds several launcher dialogs and handles one playback tap, all from a single Action whose
 * invoke picks its work by stepId. The eight untyped fields are reused slots, and their real type
 * depends on which constructor filled them and which branch reads them. Steps 0 to 2 each build an
 * icon-style customization dialog with two option groups. Every option selection in those dialogs
 * goes through one shared preview-reset handle. Step 3 builds a shape picker, step 4 configures a
 * default-icon prompt, and any other step treats the argument as a tap that seeks between stored
 * positions.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.icon.IconShape;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * One Action type serves several unrelated callbacks, so each branch of invoke casts the shared
 * fields back to the types its constructor stored.
 */
public final class AnyconsDialogTask implements Action {
    /**
     * Steps 0 to 4 select the matching case in invoke, and every other value falls to the
     * tap-seeking default branch. The second constructor stores 5 to reach that default branch.
     */
    public final int stepId;

    /**
     * Fields hold whatever the chosen constructor passed. A cast in invoke throws
     * ClassCastException if a field was filled for a different step.
     */
    public final Object host;

    public final Object holder;

    public final Object items;

    public final Object listener;

    public final Object selection;

    public final Object callback;

    public final Object target;

    /**
     * General constructor for any step, used by the dialog steps 0 to 2 and 4. Its parameter order
     * differs from the field order, with host and stepId last. The listener argument is declared
     * Serializable, but the field itself is a plain Object.
     */
    public AnyconsDialogTask(Object holder, Object items, Serializable listener, Object selection, Object callback, Object target, Object host, int stepId) {
        this.stepId = stepId;
        this.holder = holder;
        this.items = items;
        this.listener = listener;
        this.selection = selection;
        this.callback = callback;
        this.target = target;
        this.host = host;
    }

    /**
     * Builds the tap handler with stepId 5, which no case matches, so invoke runs the default
     * branch. Here host is the guard flag, holder supplies the audio focus holder, selection
     * supplies the current position, and target is called at the end of the list.
     */
    public AnyconsDialogTask(DecodeResult host, Factory holder, LayoutHandle items, List listener, Factory selection, Action callback, Factory target) {
        this.stepId = 5;
        this.host = host;
        this.holder = holder;
        this.items = items;
        this.listener = listener;
        this.selection = selection;
        this.callback = callback;
        this.target = target;
    }

    /**
     * Builds the shape-picker step (stepId 3), with the base directory collection in items and the
     * currently chosen shape in callback.
     */
    public AnyconsDialogTask(Collection items, ImageRepository holder, DataHolder listener, ShapeSettings selection, IconShape callback, IconPreviewSource target, DecodeResult host) {
        this.stepId = 3;
        this.items = items;
        this.holder = holder;
        this.listener = listener;
        this.selection = selection;
        this.callback = callback;
        this.target = target;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each dialog case returns UnitValue.INSTANCE after filling in the dialog or builder it
        // receives as arg. Step 3 can instead return null if a shape ordinal is unmatched.
        switch (this.stepId) {
            case 0: {
                ImageRepository repository = (ImageRepository) holder;
                Collection baseDirs = (Collection) items;
                DataHolder filter = (DataHolder) listener;
                IconStyle.Material materialStyle = (IconStyle.Material) selection;
                OptionStyle shadeStyle = (OptionStyle) callback;
                OptionStyle thicknessStyle = (OptionStyle) target;
                DecodeResult result = (DecodeResult) host;
                DialogScope dialog = (DialogScope) arg;
                // Cases 0 to 2 mark the dialog non-dismissible and then make it scrollable and
                // expanded before adding any content.
                dialog.dismissible = false;
                Context context = dialog.context;
                dialog.setTitle(context.getText(R.string.anycons_customize_title), null);
                dialog.scrollable = true;
                dialog.expanded = true;
                // Variant 0 of the reset task belongs to the material style, and cases 1 and 2
                // pass 1 and 2. The single handle wrapping it is passed to every
                // OptionSelectAction in this dialog. bindReset ties it to the dialog and the
                // repository scope, so each pick can refresh the shared preview.
                PreviewResetTask resetPreviewImage = new PreviewResetTask(repository, baseDirs, filter, null, 0);
                PreviewResetHandle onResetPreviewImage = new PreviewResetHandle(resetPreviewImage);
                TimeConverter.bindReset(dialog, onResetPreviewImage, repository.scope);
                DialogScope.addHeader(dialog, context.getText(R.string.anycons_material_shade));
                // One option is added per Shade entry, and it is shown checked only when it equals
                // the shade in the current material style. The preview loader here uses variant 3
                // and the select action variant 0, while the thickness group below uses 4 and 1.
                for (AnyconsConfig.Material.Shade shade : AnyconsConfig.Material.Shade.getEntries()) {
                    DialogScope.addOption(dialog, shade, context.getText(shade.getNameRes()), null,
                            new OptionPreviewLoader(repository, filter, shade, null, 3),
                            new OptionSelectAction(shade, filter, dialog, onResetPreviewImage, 0),
                            null, shade == materialStyle.shade, false, shadeStyle, null, 676);
                }
                DialogScope.addHeader(dialog, context.getText(R.string.anycons_material_line_thickness));
                for (AnyconsConfig.Material.Thickness thickness : AnyconsConfig.Material.Thickness.getEntries()) {
                    DialogScope.addOption(dialog, thickness, context.getText(thickness.getNameRes()), null,
                            new OptionPreviewLoader(repository, filter, thickness, null, 4),
                            new OptionSelectAction(thickness, filter, dialog, onResetPreviewImage, 1),
                            null, thickness == materialStyle.thickness, false, thicknessStyle, null, 676);
                }
                // Only the material dialog carries this adaptive-color tip, added as text after
                // both option groups.
                SpannableStringBuilder adaptiveColorInfo = new SpannableStringBuilder();
                adaptiveColorInfo.append(context.getText(R.string.anycons_material_adaptive_color_tip));
                DialogScope.addText(dialog, adaptiveColorInfo, false, 14);
                // When the settings status is active, a continue button runs ContinueAction
                // variant 2 with the decode result; cases 1 and 2 use 3 and 4. Otherwise the
                // repository's footer is added in place of any continue button.
                if (((SettingsSource) repository.settings).getStatus().active) {
                    DialogScope.addButton(dialog, context.getText(R.string.button_continue), null,
                            new ContinueAction(result, null, 2), 6);
                } else {
                    DialogScope.addFooter(dialog, repository.footer, 4);
                }

                return UnitValue.INSTANCE;
            }

            // Same layout as the material case, but for the outline-chroma style: a color palette
            // group and a thickness group, each option checked against the current chroma style,
            // with no tip text.
            case 1: {
                ImageRepository repository = (ImageRepository) holder;
                Collection baseDirs = (Collection) items;
                DataHolder filter = (DataHolder) listener;
                IconStyle.OutlineChroma chromaStyle = (IconStyle.OutlineChroma) selection;
                OptionStyle paletteStyle = (OptionStyle) callback;
                OptionStyle thicknessStyle = (OptionStyle) target;
                DecodeResult result = (DecodeResult) host;
                DialogScope dialog = (DialogScope) arg;
                dialog.dismissible = false;
                Context context1 = dialog.context;
                dialog.setTitle(context1.getText(R.string.anycons_customize_title), null);
                dialog.scrollable = true;
                dialog.expanded = true;
                // Reset variant 1 matches this style, and its handle is shared by both option
                // groups below.
                PreviewResetTask resetPreviewImage = new PreviewResetTask(repository, baseDirs, filter, null, 1);
                PreviewResetHandle onResetPreviewImage = new PreviewResetHandle(resetPreviewImage);
                TimeConverter.bindReset(dialog, onResetPreviewImage, repository.scope);
                DialogScope.addHeader(dialog, context1.getText(R.string.anycons_color_palette));
                for (AnyconsConfig.OutlineChroma.ColorPalette palette : AnyconsConfig.OutlineChroma.ColorPalette.getEntries()) {
                    DialogScope.addOption(dialog, palette, context1.getText(palette.getNameRes()), null,
                            new OptionPreviewLoader(repository, filter, palette, null, 5),
                            new OptionSelectAction(palette, filter, dialog, onResetPreviewImage, 4),
                            null, palette == chromaStyle.colorPalette, false, paletteStyle, null, 676);
                }
                DialogScope.addHeader(dialog, context1.getText(R.string.anycons_material_line_thickness));
                for (AnyconsConfig.OutlineChroma.Thickness thickness : AnyconsConfig.OutlineChroma.Thickness.getEntries()) {
                    DialogScope.addOption(dialog, thickness, context1.getText(thickness.getNameRes()), null,
                            new OptionPreviewLoader(repository, filter, thickness, null, 6),
                            new OptionSelectAction(thickness, filter, dialog, onResetPreviewImage, 5),
                            null, thickness == chromaStyle.thickness, false, thicknessStyle, null, 676);
                }

                if (((SettingsSource) repository.settings).getStatus().active) {
                    DialogScope.addButton(dialog, context1.getText(R.string.button_continue), null,
                            new ContinueAction(result, null, 3), 6);
                } else {
                    DialogScope.addFooter(dialog, repository.footer, 4);
                }

                return UnitValue.INSTANCE;
            }

            // Outline style: a fill-type group and a thickness group, built with the same pattern
            // and gating as the two cases above.
            case 2: {
                ImageRepository repository = (ImageRepository) holder;
                Collection baseDirectories = (Collection) items;
                DataHolder imageFilter = (DataHolder) listener;
                IconStyle.Outline outlineStyle = (IconStyle.Outline) selection;
                OptionStyle menuItemClick = (OptionStyle) callback;
                OptionStyle mediaLibraryPathFilterMenuClick = (OptionStyle) target;
                DecodeResult onClose = (DecodeResult) host;
                DialogScope resetImageList = (DialogScope) arg;
                resetImageList.dismissible = false;
                Context text = resetImageList.context;
                resetImageList.setTitle(text.getText(R.string.anycons_customize_title), null);
                resetImageList.scrollable = true;
                resetImageList.expanded = true;
                // Reset variant 2 is used for the outline style.
                PreviewResetTask reset = new PreviewResetTask(repository, baseDirectories, imageFilter, null, 2);
                PreviewResetHandle resetImageListAnyconsGroup = new PreviewResetHandle(reset);
                TimeConverter.bindReset(resetImageList, resetImageListAnyconsGroup, repository.scope);
                DialogScope.addHeader(resetImageList, text.getText(R.string.anycons_outline_type));
                for (AnyconsConfig.Outline.FillType fillType : AnyconsConfig.Outline.FillType.getEntries()) {
                    DialogScope.addOption(resetImageList, fillType, text.getText(fillType.getNameRes()), null,
                            new OptionPreviewLoader(repository, imageFilter, fillType, null, 7),
                            new OptionSelectAction(fillType, imageFilter, resetImageList, resetImageListAnyconsGroup, 2),
                            null, fillType == outlineStyle.fillType, false, menuItemClick, null, 676);
                }
                DialogScope.addHeader(resetImageList, text.getText(R.string.anycons_material_line_thickness));
                for (AnyconsConfig.Outline.Thickness thickness : AnyconsConfig.Outline.Thickness.getEntries()) {
                    DialogScope.addOption(resetImageList, thickness, text.getText(thickness.getNameRes()), null,
                            new OptionPreviewLoader(repository, imageFilter, thickness, null, 8),
                            new OptionSelectAction(thickness, imageFilter, resetImageList, resetImageListAnyconsGroup, 3),
                            null, thickness == outlineStyle.thickness, false, mediaLibraryPathFilterMenuClick, null, 676);
                }

                if (((SettingsSource) repository.settings).getStatus().active) {
                    DialogScope.addButton(resetImageList, text.getText(R.string.button_continue), null,
                            new ContinueAction(onClose, null, 4), 6);
                } else {
                    DialogScope.addFooter(resetImageList, repository.footer, 4);
                }

                return UnitValue.INSTANCE;
            }

            // Shape picker. Unlike cases 0 to 2, it never sets scrollable or expanded, and it
            // clears dismissible only after all options are added.
            case 3: {
                Collection baseDirs = (Collection) items;
                ImageRepository actionHolder = (ImageRepository) holder;
                DataHolder filter = (DataHolder) listener;
                ShapeSettings shapeSettings = (ShapeSettings) selection;
                IconShape selectedShape = (IconShape) callback;
                IconPreviewSource previewSource = (IconPreviewSource) target;
                DecodeResult result = (DecodeResult) host;
                DialogScope dialog = (DialogScope) arg;
                Context context2 = dialog.context;
                dialog.setTitle(context2.getText(R.string.anycons_customize_title), null);
                PreviewResetHandle previewImage;
                // A preview reset is bound only when there is at least one base directory. With an
                // empty collection, previewImage stays null, and that null is what each
                // ShapeSelectAction receives.
                if (!baseDirs.isEmpty()) {
                    ShapePreviewResetTask resetTask = new ShapePreviewResetTask(actionHolder, baseDirs, filter, shapeSettings, null, 12);
                    previewImage = new PreviewResetHandle(resetTask);
                    TimeConverter.bindReset(dialog, previewImage, actionHolder.scope);
                } else {
                    previewImage = null;
                }
                // Walks the shapes with a running position index that is passed to each
                // ShapePreviewLoader.
                Iterator iterator = IconShape.ENTRIES.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // The index can only go negative after the counter wraps past
                    // Integer.MAX_VALUE, and in that case throwIndexOverflow is called.
                    if (index < 0) {
                        CollectionHelpers.throwIndexOverflow();
                        throw null;
                    }
                    IconShape shape = (IconShape) next;
                    int iconRes;
                    // Only ordinals 0, 1 and 2 have a drawable. Any other shape reaches
                    // noBranchMatched, and invoke returns null without adding the remaining
                    // options or the continue button.
                    switch (shape.ordinal()) {
                        case 0:
                            iconRes = R.drawable.ic_ip_act_circle;
                            break;
                        case 1:
                            iconRes = R.drawable.ic_ip_act_squircle;
                            break;
                        case 2:
                            iconRes = R.drawable.ic_ip_act_rounded_rectangle;
                            break;
                        default:
                            ExhaustiveGuard.noBranchMatched();
                            return null;
                    }
                    // The option key is the shape's Integer value, whereas cases 0 to 2 use the
                    // enum constant itself as the key.
                    Integer shapeValue = shape.value;
                    int nameRes;
                    // The display name follows the same ordinal mapping and falls through to the
                    // same guard for unmatched ordinals.
                    switch (shape.ordinal()) {
                        case 0:
                            nameRes = R.string.icon_shape_circle;
                            break;
                        case 1:
                            nameRes = R.string.icon_shape_squircle;
                            break;
                        case 2:
                            nameRes = R.string.icon_shape_rounded_square;
                            break;
                        default:
                            ExhaustiveGuard.noBranchMatched();
                            return null;
                    }
                    // Each option is checked only when its shape equals the shape passed in at
                    // construction. Each one gets a loader holding its drawable, preview source
                    // and index, plus a select action holding the filter, the shape and the
                    // possibly-null reset handle.
                    DialogScope.addOption(dialog, shapeValue, context2.getText(nameRes), null,
                            new ShapePreviewLoader(iconRes, previewSource, index, shape, null, 1),
                            new ShapeSelectAction(filter, shape, previewImage, 2), null, shape == selectedShape, false, null, null,
                            932);
                    index = nextIndex;
                }

                // The continue button here is added unconditionally with ContinueAction variant 5,
                // with no settings-status check.
                dialog.dismissible = false;
                DialogScope.addButton(dialog, context2.getText(R.string.button_continue), null,
                        new ContinueAction(result, null, 5), 6);
                return UnitValue.INSTANCE;
            }

            // Configures a dialog builder rather than a dialog scope: it is tagged "ICON_PACK" and
            // the settings are stored in its arguments before the title is set.
            case 4: {
                Settings settings = (Settings) holder;
                AbstractIconHolder iconHolder = (AbstractIconHolder) items;
                String iconKey = (String) listener;
                IconItem iconItem = (IconItem) selection;
                Drawable drawable = (Drawable) callback;
                IconChangeListener changeListener = (IconChangeListener) target;
                IconPackLoader packLoader = (IconPackLoader) host;
                DialogBuilder builder = (DialogBuilder) arg;
                builder.tag = "ICON_PACK";
                builder.arguments.settings = settings;
                Context context = builder.context;
                builder.setTitle(context.getText(R.string.icon_pack_dialog_default_icon_title));
                // On create, IconLoadTask runs with the icon holder and key. The content layout is
                // bound with the icon item and drawable.
                DialogBuilder.setOnCreate(builder, new IconLoadTask(iconHolder, iconKey, null, 1));
                builder.setContent(R.layout.dialog_content_shortcut_preview,
                        new ViewBinder(21, iconItem, drawable));
                // The positive button applies the default icon through the change listener. The
                // negative button keeps the current icon, passing along the key and pack loader.
                DialogBuilder.setPositiveButton(builder,
                        context.getText(R.string.icon_pack_dialog_default_icon_button_positive), null, false, false,
                        null, new ApplyDefaultIconAction(iconHolder, iconItem, changeListener, null), 54);
                DialogBuilder.setNegativeButton(builder,
                        context.getText(R.string.icon_pack_dialog_default_icon_button_negative), false,
                        new KeepIconAction(iconHolder, iconItem, iconKey, packLoader, null), 6);
                return UnitValue.INSTANCE;
            }

            // Tap handler that seeks to a neighbouring entry in a sorted-looking list of
            // positions.
            default: {
                DecodeResult result = (DecodeResult) host;
                Factory focusFactory = (Factory) holder;
                LayoutHandle layout = (LayoutHandle) items;
                List positions = (List) listener;
                Factory positionFactory = (Factory) selection;
                Action onSeek = (Action) callback;
                Factory onEnd = (Factory) target;
                TapEvent event = (TapEvent) arg;
                // When the decode result's flag is set, the tap is ignored and only
                // UnitValue.INSTANCE is returned.
                if (!result.value) {
                    AudioFocusHolder focusHolder = (AudioFocusHolder) focusFactory.get();
                    // Without an audio focus holder, nothing is seeked. The tap x is the float
                    // stored in the high 32 bits of event.position, and the width is the int in
                    // the high 32 bits of measuredSize. For example, a width of 900 gives a
                    // threshold of 300, so a tap at x 250 counts as left.
                    if (focusHolder != null) {
                        // A tap on the left third of the view seeks back, elsewhere it seeks forward.
                        int tappedLeft = Float.intBitsToFloat((int) (event.position >> 32))
                                < (int) (((MeasuredLayout) layout).measuredSize >> 32) * 0.33333334F ? 1 : 0;
                        // The current position comes fresh from positionFactory, and
                        // SeekHelper.indexAt maps it to an index into positions, which both
                        // directions then use.
                        long current = ((Delays) positionFactory.get()).value;
                        int mode = SeekHelper.MODE;
                        PlaybackController controller = focusHolder.controller;
                        int index = SeekHelper.indexAt(current, positions);
                        if (tappedLeft != 0) {
                            // The index is passed to tracking before it may be decremented below.
                            SeekHelper.track(11, index);
                            // If less than REWIND_THRESHOLD has passed since positions[index], the
                            // target steps back one entry, clamped at 0; otherwise it returns to
                            // the start of positions[index]. For example, with entries at 0 s and
                            // 60 s, being at 62 s goes back to 0 s if the threshold exceeds 2 s,
                            // while being at 90 s restarts at 60 s if the threshold is under 30 s.
                            long trackPos = ((Delays) positions.get(Delays.compare(Delays.minus(current,
                                    ((Delays) positions.get(index)).value),
                                    SeekHelper.REWIND_THRESHOLD) < 0 ? --index >= 0 ? index : 0 : index)).value;
                            int unit = Delays.DEFAULT_DELAY;
                            // The controller is seeked in milliseconds, and then onSeek receives
                            // the same target so the caller's position can follow.
                            controller.seekTo(Delays.toMillis(trackPos));
                            onSeek.invoke(new Delays(trackPos));
                        } else {
                            SeekHelper.track(12, index);
                            // At the last entry there is no next position, so onEnd is called
                            // instead of seeking.
                            if (index == CollectionHelpers.lastIndex(positions)) {
                                onEnd.get();
                            } else {
                                // Otherwise a forward tap jumps to the start of the following
                                // entry.
                                long trackPos = ((Delays) positions.get(index + 1)).value;
                                int unit = Delays.DEFAULT_DELAY;
                                controller.seekTo(Delays.toMillis(trackPos));
                                onSeek.invoke(new Delays(trackPos));
                            }
                        }
                    }
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
