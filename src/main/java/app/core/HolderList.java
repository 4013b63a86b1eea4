package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The list an entry is shown in (OnboardingActions 9 moves the paywall entry out of it).
 */
public class HolderList {
    public final List<Object> items = new ArrayList<>();
}
