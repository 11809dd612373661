/*
 * Passes the root view and second argument straight to W.d_2 and adds nothing else.
 */
package app.binding;

import android.view.View;

public abstract class SimpleBindingBase extends W.d_2 {
    public SimpleBindingBase(View _root, Object _bindingComponent) {
        super(_root, _bindingComponent);
    }
}
