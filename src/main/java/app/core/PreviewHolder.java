package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row of a theme preview card in the themes list. */
public class PreviewHolder extends RecyclerView.ViewHolder {

    public PreviewHolder(View itemView) {
        super(itemView);
    }
}
