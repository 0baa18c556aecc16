// Stands for androidx.activity.result.contract.ActivityResultContracts.* (activity); see result.PickContract.
package d;

public class a_2 extends result.PickContract {
    public a_2(int kind) {
        super(kind);
    }
}
