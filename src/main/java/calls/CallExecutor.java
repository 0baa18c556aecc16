// Stands for an R8 outline of okhttp: the same as network.HttpCalls, whose execute it inherits.
package calls;

public final class CallExecutor extends network.HttpCalls {
    private CallExecutor() {
    }
}
