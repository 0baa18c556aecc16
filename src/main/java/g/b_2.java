// Stands for androidx.appcompat.app.AlertController.AlertParams (appcompat, the builder's P):
// d = mTitle, f = mMessage. p1.b_2 hands the values to the builder's setters when it creates the dialog.
package g;

public class b_2 {
    /** mTitle */
    public CharSequence d;
    /** mMessage */
    public CharSequence f;
}
