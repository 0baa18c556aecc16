// Stands for com.google.android.material.dialog.MaterialAlertDialogBuilder (material): b = its AlertParams
// (g.b_2), whose title/message are handed to setTitle/setMessage when the dialog is created; a = create().
package p1;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b_2 extends MaterialAlertDialogBuilder {
    /** P (AlertParams) */
    public final Object b;

    public b_2(Context context) {
        this(context, new g.b_2());
    }

    protected b_2(Context context, g.b_2 params) {
        super(context);
        this.b = params;
    }

    /** create() */
    public final AlertDialog a() {
        return create();
    }

    /**
     * A no-argument builder call that R8 made from one with constant arguments; read as
     * setPositiveButton(android.R.string.ok, null), the plain close button of a message dialog (inferred).
     */
    public final b_2 e() {
        setPositiveButton(android.R.string.ok, null);
        return this;
    }

    @Override
    public AlertDialog create() {
        g.b_2 params = (g.b_2) b;
        if (params.d != null) {
            setTitle(params.d);
        }
        if (params.f != null) {
            setMessage(params.f);
        }
        return super.create();
    }
}
