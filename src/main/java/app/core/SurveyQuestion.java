package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.List;

/**
 * A survey question: its type, the reference that identifies the asked instance (stored with the
 * answer as question_reference), its title, an optional description and footnote, and the answers
 * offered (none for a free-text question).
 */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String reference;
    public final CharSequence title;
    public final CharSequence description;
    public final CharSequence footnote;
    public final List<SurveyOption> options;

    public SurveyQuestion(SurveyQuestionType type, String reference, CharSequence title, CharSequence description,
            CharSequence footnote, List<SurveyOption> options) {
        this.type = type;
        this.reference = reference;
        this.title = title;
        this.description = description;
        this.footnote = footnote;
        this.options = options;
    }

    /**
     * defaults is the Kotlin default-argument mask of the call: bit 2 gives the empty reference,
     * bits 8 and 16 no description and no footnote.
     */
    public SurveyQuestion(SurveyQuestionType type, String reference, CharSequence title, CharSequence description,
            CharSequence footnote, List<SurveyOption> options, int defaults) {
        this(type, (defaults & 2) != 0 || reference == null ? "" : reference, title,
                (defaults & 8) != 0 ? null : description, (defaults & 16) != 0 ? null : footnote, options);
    }
}
