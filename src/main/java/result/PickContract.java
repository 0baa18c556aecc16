// Stands for androidx.activity.result.contract.ActivityResultContracts.* (activity), which R8 merged into
// one class with a kind: 0 = OpenDocument, 1 = OpenMultipleDocuments, 2 = RequestMultiplePermissions,
// 3 = StartActivityForResult. Each call hands on to the library contract of that kind.
package result;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class PickContract extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract<Object, Object> contract;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PickContract(int kind) {
        ActivityResultContract c;
        switch (kind) {
            case 0:
                c = new ActivityResultContracts.OpenDocument();
                break;
            case 1:
                c = new ActivityResultContracts.OpenMultipleDocuments();
                break;
            case 2:
                c = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 3:
                c = new ActivityResultContracts.StartActivityForResult();
                break;
            default:
                throw new IllegalArgumentException("contract kind " + kind);
        }
        this.contract = c;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }
}
