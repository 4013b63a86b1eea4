package app.core;

/**
 * Whether hearing aids are in use for media: the media section then lists the apps meant for
 * them.
 */
public final class HearingAids {
    public boolean hearingAidsEnabled;
}
