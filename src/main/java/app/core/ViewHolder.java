package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list row: its view, and the text it shows (null for a row without one). */
public class ViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final TextView textView;

    public ViewHolder(View view, TextView textView) {
        super(view);
        this.view = view;
        this.textView = textView;
    }
}
