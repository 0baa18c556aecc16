// Stands for androidx.appcompat.app.AppCompatActivity (appcompat): the same as g.i.
package base;

public class BaseActivity extends g.i {
    public BaseActivity() {
        super();
    }
}
