package app.core;

import java.util.List;

/**
 * Holds the items a suspend lambda hands back (OnboardingActions 12).
 */
public class CountHolder {
    public List<Object> items;
}
