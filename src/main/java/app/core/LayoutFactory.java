package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The inflater factory the launcher activities install before their first inflation. Installing
 * it keeps AppCompat from installing its own, so it hands each tag to the activity's AppCompat
 * delegate, which still creates the AppCompat widgets and applies the activity's theme. The text
 * views it makes are drawn in the launcher's font ({@link LauncherFonts}).
 */
public final class LayoutFactory implements LayoutInflater.Factory2 {
    private final AppCompatActivity activity;

    public LayoutFactory(AppCompatActivity activity) {
        this.activity = activity;
        LauncherFonts.start(activity);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = activity.getDelegate().createView(parent, name, context, attrs);
        LauncherFonts.apply(view);
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
