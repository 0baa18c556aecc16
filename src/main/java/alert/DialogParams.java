// Stands for androidx.appcompat.app.AlertController.AlertParams (appcompat, the builder's P) under
// invented field names. dialogs.DialogBuilder hands the values to the builder's setters when it creates
// the dialog.
package alert;

import android.content.DialogInterface;
import android.view.View;

public class DialogParams extends g.b_2 {
    /** mTitle */
    public CharSequence title;
    /** mView */
    public View view;
    /** mNegativeButtonText */
    public CharSequence negativeButtonText;
    /** mNegativeButtonListener */
    public DialogInterface.OnClickListener negativeButtonListener;
    /** mPositiveButtonText */
    public CharSequence positiveButtonText;
    /** mPositiveButtonListener */
    public DialogInterface.OnClickListener positiveButtonListener;
}
