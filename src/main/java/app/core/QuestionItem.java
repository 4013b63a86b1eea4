package app.core;

import dralalio.launcher.R;

/**
 * A question of the help list: the question, its answer (hidden while folded), an optional link
 * under the answer (its text and its address), whether it is unfolded, and when it was last
 * folded or unfolded (elapsed-realtime milliseconds), so only that change is animated.
 */
public final class QuestionItem implements PreviewItem {
    public final String question;
    public final String answerText;
    public final String linkText;
    public final String linkTarget;
    public final boolean expanded;
    public final long lastToggleTime;

    public QuestionItem(String question, String answerText, String linkText, String linkTarget, boolean expanded, long lastToggleTime) {
        this.question = question;
        this.answerText = answerText;
        this.linkText = linkText;
        this.linkTarget = linkTarget;
        this.expanded = expanded;
        this.lastToggleTime = lastToggleTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.help_question_item;
    }

    @Override
    public boolean areItemsTheSame(Object other) {
        return other instanceof QuestionItem && question.equals(((QuestionItem) other).question);
    }

    @Override
    public boolean areContentsTheSame(Object other) {
        return areItemsTheSame(other) && ((QuestionItem) other).expanded == expanded
                && ObjectsUtil.areEqual(((QuestionItem) other).answerText, answerText);
    }

    @Override
    public int compareTo(Object other) {
        return 0;
    }
}
