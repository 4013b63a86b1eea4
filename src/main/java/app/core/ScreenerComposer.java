package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * The composition runtime of the value-prop screener ({@link OnboardingOptions}), in its plainest
 * form: each {@link #compose} runs the screener's content from the top into {@link #column} (its
 * texts, options and buttons, one under the other), keeping what the content remembers in
 * positional slots; nothing is skipped. A tap on an option or a button runs its handler and
 * composes again, so the choice shows.
 */
public final class ScreenerComposer extends UiComposer {
    private final LinearLayout column;
    private final Action content;
    private final List<Object> slots = new ArrayList<>();
    private int slot;

    /** content is called with this composer to emit the screen. */
    public ScreenerComposer(LinearLayout column, Action content) {
        this.column = column;
        this.content = content;
    }

    /** Shows the content again for the current state. */
    public void compose() {
        column.removeAllViews();
        slot = 0;
        isReady = slots.isEmpty();
        content.invoke(this);
    }

    private Object next() {
        if (slot == slots.size()) {
            slots.add(Composers.EMPTY);
        }
        return slots.get(slot++);
    }

    @Override
    public void startGroup(int key) {
    }

    @Override
    public boolean changed(Object value) {
        Object previous = next();
        slots.set(slot - 1, value);
        return previous == Composers.EMPTY || !Objects.equals(previous, value);
    }

    @Override
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    @Override
    public Object rememberedValue() {
        return next();
    }

    @Override
    public void updateRememberedValue(Object value) {
        slots.set(slot - 1, value);
    }

    @Override
    public void skipToGroupEnd() {
    }

    @Override
    public DebugHelper endRestartGroup() {
        return null;
    }

    @Override
    public void scaffold(UiModifier modifier, ComposableBlock content, ComposableBlock bottomBar) {
        content.invoke(this, 1);
        // The bottom bar sits at the bottom of the screen, below the content.
        column.addView(new Space(column.getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        bottomBar.invoke(this, 1);
    }

    @Override
    public DeviceState getDevice() {
        return null;
    }

    @Override
    public Object getValue(LocalKey key) {
        if (key == AndroidLocals.CONTEXT) {
            return column.getContext();
        }
        // The screener is light content on the first start's dark background.
        if (key == ConfigKey.key) {
            return new Config(TimeConverter.toLong(column.getContext().getColor(R.color.on_background_dark)));
        }
        if (key == ThemeKey.key) {
            return new Theme(new Descriptor(24f, true));
        }
        return key.defaultValue;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void bindDispatcher(StepDispatcher dispatcher) {
    }

    @Override
    public void dispatchNow() {
    }

    @Override
    public void set(StepKey key, Object value) {
    }

    @Override
    public void setEnabled(boolean ended) {
    }

    @Override
    public void text(CharSequence text, long color, Descriptor descriptor) {
        TextView view = new TextView(column.getContext());
        view.setText(text);
        view.setTextColor(ColorUtil.toArgb(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, descriptor.fontSizeSp);
        view.setTypeface(view.getTypeface(), descriptor.bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        column.addView(view);
    }

    @Override
    public void button(CharSequence label, boolean enabled, Object onClick) {
        Button view = new Button(column.getContext());
        view.setText(label);
        view.setEnabled(enabled);
        view.setOnClickListener(v -> click(onClick));
        column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void option(CharSequence label, boolean selected, Object onClick) {
        Context context = column.getContext();
        RadioButton view = new RadioButton(context);
        view.setText(label);
        view.setChecked(selected);
        view.setTextColor(context.getColor(R.color.on_background_dark));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setOnClickListener(v -> click(onClick));
        column.addView(view);
    }

    private void click(Object onClick) {
        ((Function0) onClick).invoke();
        compose();
    }
}
