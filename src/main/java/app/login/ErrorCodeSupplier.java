package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * code only tells the four constants apart: invoke returns Unit.INSTANCE for every code.
 * Each constant passes arity 0 to Lambda.
 */
public final class ErrorCodeSupplier extends Lambda implements Function0 {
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
    public final Object invoke() {
        switch (code) {
            case 0: return Unit.INSTANCE;
            case 1: return Unit.INSTANCE;
            case 2: return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
