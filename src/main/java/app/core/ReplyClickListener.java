package app.core;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.chip.Chip;

import dralalio.launcher.R;

/**
 * Click listener of a quick-reply chip (kind 1): sends the chip's text as the reply of the
 * conversation and disables the chip.
 */
public final class ReplyClickListener implements View.OnClickListener {
    public final FeatureHost host;
    public final ReplyChoice choice;
    public final Chip chip;
    public final int kind;

    public ReplyClickListener(FeatureHost host, ReplyChoice choice, Chip chip, int kind) {
        this.host = host;
        this.choice = choice;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ChoiceData reply = choice.notificationReply.replyAction;
        if (reply != null && reply.send(view.getContext(), choice.text)) {
            chip.setEnabled(false);
        } else {
            Toast.makeText(view.getContext(), R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
