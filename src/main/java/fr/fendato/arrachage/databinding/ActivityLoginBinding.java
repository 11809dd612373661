/*
 * Exposes the views of the login layout, a login panel and a settings panel each with its own
 * inputs and buttons, plus a bindable ContextApp. Factories without a component argument supply
 * DataBindingUtil's default component and forward to the overload that takes one, which passes the
 * activity_login layout id to the library. The bind overloads wrap a view already inflated from
 * that layout instead of inflating a new one. The concrete subclass uses the context to fill the
 * username field.
 */
package fr.fendato.arrachage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.ContextApp;
import fr.fendato.arrachage.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnTestConnexion;

  @NonNull
  public final Button btnValiderParam;

  /**
   * Each input field is kept next to its TextInputLayout wrapper field, so error or hint changes
   * go through the tl field and text through the et field.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etSocName;

  @NonNull
  public final TextInputEditText etSocUrl;

  /**
   * Unlike the other inputs this is an AutoCompleteTextView; it is the only view the subclass
   * writes to, filling its entries and selected user from mAppContext.
   */
  @NonNull
  public final AutoCompleteTextView etUsername;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlSocName;

  @NonNull
  public final TextInputLayout tlSocUrl;

  @NonNull
  public final TextInputLayout tlUsername;

  @NonNull
  public final TextView tvAppversion;

  /**
   * Null until setAppContext is called; the subclass then passes a null context and a null user to
   * its helpers.
   */
  @Bindable
  protected ContextApp mAppContext;

  /**
   * Views arrive already resolved, in name order, and are stored in final fields so they never
   * change after construction. _localFieldCount goes straight to the library as the number of
   * observed fields.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnTestConnexion, Button btnValiderParam,
      TextInputEditText etPassword, TextInputEditText etSocName, TextInputEditText etSocUrl,
      AutoCompleteTextView etUsername, ImageView imgClose, ImageView imgSettings,
      LinearLayout llLogin, LinearLayout llSettings, TextInputLayout tlPassword,
      TextInputLayout tlSocName, TextInputLayout tlSocUrl, TextInputLayout tlUsername,
      TextView tvAppversion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnTestConnexion = btnTestConnexion;
    this.btnValiderParam = btnValiderParam;
    this.etPassword = etPassword;
    this.etSocName = etSocName;
    this.etSocUrl = etSocUrl;
    this.etUsername = etUsername;
    this.imgClose = imgClose;
    this.imgSettings = imgSettings;
    this.llLogin = llLogin;
    this.llSettings = llSettings;
    this.tlPassword = tlPassword;
    this.tlSocName = tlSocName;
    this.tlSocUrl = tlSocUrl;
    this.tlUsername = tlUsername;
    this.tvAppversion = tvAppversion;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so a new context reaches
   * the username field on the next pass.
   */
  public abstract void setAppContext(@Nullable ContextApp appContext);

  @Nullable
  public ContextApp getAppContext() {
    return mAppContext;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated tree is added to that parent; the
    // binding still wraps the inflated layout.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_login, whose id the library
    // uses to choose the binding class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
