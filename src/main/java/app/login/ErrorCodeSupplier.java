package app.login;

import functions.ValueProvider;
import kotlin.Unit;
import runtime.ArityLambda;

/**
 * code only tells the four constants apart: getValue returns Unit.INSTANCE for every code.
 * Each constant passes arity 0 to ArityLambda.
 */
public final class ErrorCodeSupplier extends ArityLambda implements ValueProvider {
    public final int code;

    public static final ErrorCodeSupplier DEFAULT = new ErrorCodeSupplier(0, 0);
    public static final ErrorCodeSupplier PRIVACY_DENIED = new ErrorCodeSupplier(0, 1);
    public static final ErrorCodeSupplier FORGOT_PASSWORD = new ErrorCodeSupplier(0, 2);
    public static final ErrorCodeSupplier FALLBACK = new ErrorCodeSupplier(0, 3);

    public ErrorCodeSupplier(int arity, int i) {
        super(arity);
        this.code = i;
    }

    @Override
    public final Object getValue() {
        switch (code) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
