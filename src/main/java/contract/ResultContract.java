// Stands for androidx.activity.result.contract.ActivityResultContracts.* (activity); see result.PickContract.
package contract;

public class ResultContract extends result.PickContract {
    public ResultContract(int kind) {
        super(kind);
    }
}
