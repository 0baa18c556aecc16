// Stands for com.google.android.material.snackbar.Snackbar (material): the same as snackbar.Snackbar.
package notices;

public class Snackbar extends snackbar.Snackbar {
    private Snackbar(com.google.android.material.snackbar.Snackbar snackbar) {
        super(snackbar);
    }
}
