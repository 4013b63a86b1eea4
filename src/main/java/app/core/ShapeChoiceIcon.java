package app.core;

import android.content.Context;

import dralalio.launcher.icon.IconShape;

import kotlin.coroutines.Continuation;

/**
 * The icon of one choice in the icon shape dialog (DispatchLambda 9): a suspend function of the
 * dialog's Context that loads the shape's preview from the factory. {@code position} is the
 * choice's place in the list.
 */
public final class ShapeChoiceIcon extends SuspendLambdaBase implements CoroutineFunction {
    public final int iconRes;
    public final ShapePreviewFactory factory;
    public final int position;
    public final IconShape shape;
    public final int kind;
    private Context context;

    public ShapeChoiceIcon(int iconRes, ShapePreviewFactory factory, int position, IconShape shape,
            Continuation completion, int kind) {
        super(2, completion);
        this.iconRes = iconRes;
        this.factory = factory;
        this.position = position;
        this.shape = shape;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object context, Object completion) {
        ShapeChoiceIcon icon = new ShapeChoiceIcon(iconRes, factory, position, shape, (Continuation) completion, kind);
        icon.context = (Context) context;
        return icon.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return factory.load(context, iconRes);
    }
}
