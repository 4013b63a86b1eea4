package app.core;

import dralalio.launcher.onboarding.FloatingTipView;

/**
 * Runs at the end of an animation, by kind: 2 records that no floating tip is shown any more.
 */
public final class EndAction implements Runnable {
    public final int kind;

    public EndAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                FloatingTipView.tipState = 0;
                return;
            default:
                throw new IllegalStateException("No end action " + kind);
        }
    }
}
