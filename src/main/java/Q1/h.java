// Stands for kotlin.Unit (kotlin-stdlib): c is Unit.INSTANCE.
package Q1;

public final class h {
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;

    private h() {
    }
}
