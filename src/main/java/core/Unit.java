// Stands for kotlin.Unit (kotlin-stdlib): INSTANCE and c are Unit.INSTANCE.
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit c = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
