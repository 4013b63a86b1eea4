package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

/**
 * The buttons of the help pages that open a page of the help site, chosen by link: 4 all feature
 * requests, 5 request a feature, 6 the help site from the how-to page, 7 the help site from the
 * Pro page, 8 all reported bugs, 9 report a bug.
 */
public final class HelpPageLambda extends SuspendLambdaBase implements ButtonClickListener {
    public final int link;
    public View view;

    public HelpPageLambda(int arity, int link, Continuation completion) {
        super(arity, completion);
        this.link = link;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        HelpPageLambda lambda = new HelpPageLambda(3, link, (Continuation) continuation);
        lambda.view = (View) view;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ConsentSource.openUrl(view.getContext(), url(link));
        return UnitValue.INSTANCE;
    }

    /** The help site page a link opens. */
    public static String url(int link) {
        switch (link) {
            case 4:
                return "https://help.product.example/category/feature-requests";
            case 5:
                return "https://help.product.example/request-feature";
            case 8:
                return "https://help.product.example/category/reported-bugs";
            case 9:
                return "https://help.product.example/report-bug";
            default:
                return "https://help.product.example";
        }
    }
}
