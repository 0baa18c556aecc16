// Stands for com.bumptech.glide.manager.Lifecycle (glide 4.12), a parameter of the generated
// app.login.AppRequestManager's constructor (GeneratedAppGlideModuleImpl wraps Glide's one).
package S0;

import com.bumptech.glide.manager.Lifecycle;

public interface g_2 extends Lifecycle {
}
