package app.core;

import com.airbnb.lottie.LottieComposition;

/**
 * The Lottie composition being parsed (Lottie's LottieComposition): parsers add warnings to it and
 * keyframes take their frame range from it.
 */
public class ParseContext extends LottieComposition {
    /**
     * Read by UiHelpers2.parseAll, where the same name is a parser production: the
     * {@link ParseRule}s run in order, then the productions (ParseContexts) that may follow, tried
     * first to last; none means the input must end there.
     */
    public java.util.List rules = new java.util.ArrayList();
    public java.util.List alternatives = new java.util.ArrayList();
}
