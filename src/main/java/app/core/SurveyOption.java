package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

/**
 * One answer of a {@link SurveyQuestion} as the survey sheet shows it: the response it records,
 * its title, an optional description line and an optional icon (0 for none).
 */
public final class SurveyOption {
    public final SurveyResponseType response;
    public final CharSequence title;
    public final CharSequence description;
    public final int iconRes;

    public SurveyOption(SurveyResponseType response, CharSequence title, CharSequence description, int iconRes) {
        this.response = response;
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    /**
     * Without a description. defaults is the Kotlin default-argument mask of the call: bit 4 (the
     * description) is always taken as set; bit 8 leaves out the icon.
     */
    public SurveyOption(SurveyResponseType response, CharSequence title, int iconRes, int defaults) {
        this(response, title, null, (defaults & 8) != 0 ? 0 : iconRes);
    }
}
