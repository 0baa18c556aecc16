// Stands for com.bumptech.glide.manager.RequestManagerTreeNode (glide 4.12), a parameter of the
// generated app.login.AppRequestManager's constructor (GeneratedAppGlideModuleImpl wraps Glide's one).
package B1;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public interface e_2 extends RequestManagerTreeNode {
}
