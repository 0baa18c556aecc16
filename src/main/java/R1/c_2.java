// Stands for kotlin.collections.AbstractCollection (kotlin-stdlib): extends it (type only).
package R1;

public abstract class c_2<E> extends kotlin.collections.AbstractCollection<E> {
    protected c_2() {
    }
}
