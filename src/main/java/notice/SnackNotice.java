// Stands for com.google.android.material.snackbar.Snackbar (material): the same as snackbar.Snackbar.
package notice;

public class SnackNotice extends snackbar.Snackbar {
    private SnackNotice(com.google.android.material.snackbar.Snackbar snackbar) {
        super(snackbar);
    }
}
