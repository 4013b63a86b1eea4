package app.core;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A message shown on a screen (the host: context, view or fragment); kind picks it. Kind 24: the
 * selection is full (at most five items).
 */
public final class HostAction implements Function1<Object, Object> {
    public final int kind;

    public HostAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object host) {
        Context context;
        if (host instanceof Context) {
            context = (Context) host;
        } else if (host instanceof View) {
            context = ((View) host).getContext();
        } else if (host instanceof Fragment) {
            context = ((Fragment) host).getContext();
        } else {
            context = null;
        }
        if (context == null) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 24:
                Toast.makeText(context, R.string.selection_limit_reached, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No host action " + kind);
        }
    }
}
