package app.filters;

import android.os.Bundle;

import androidx.lifecycle.W_2;

import com.google.android.gms.internal.measurement.F1_2;

import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;

/**
 * Kind 1 must be an OperationDetailsActivity. Every other kind must be a ListOperationActivity, or
 * the constructor cast throws.
 */
public abstract class GeneratedBaseActivity extends g.g_2 implements S2.b_2 {
    public B2.d_2 componentHolder;
    /**
     * The field is volatile so the double-checked creation below publishes a fully built instance
     * to other threads.
     */
    public volatile Q2.b_2 componentManager;
    public final int kind;
    /**
     * This lock guards only the one-time creation of componentManager.
     */
    public final Object lock;
    public boolean injected;

    public GeneratedBaseActivity(int kind) {
        super();
        this.kind = kind;
        this.lock = new Object();
        this.injected = false;
        // The injector is registered during construction, before onCreate runs.
        switch (kind) {
            case 1:
                i(new ActivityMembersInjector((OperationDetailsActivity) this, 2));
                return;
            default:
                i(new ActivityMembersInjector((ListOperationActivity) this, 0));
                return;
        }
    }

    // Creates the component manager on first use (double-checked locking).
    private final Q2.b_2 lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new Q2.b_2(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Both branches use the same lock and null checks, so each activity gets at most one manager,
     * returned on every call.
     */
    public final Q2.b_2 getComponentManager() {
        switch (this.kind) {
            case 0:
                return lazyComponentManager();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new Q2.b_2(this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                return getComponentManager().c();
            default:
                return getComponentManager().c();
        }
    }

    @Override
    public final W_2 j() {
        switch (this.kind) {
            case 0:
                return F1_2.d(this, super.j());
            default:
                return F1_2.d(this, super.j());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.kind) {
            case 0:
                super.onCreate(bundle);
                // The holder is set up only when the Application implements S2.b_2. Otherwise
                // componentHolder stays null and onDestroy skips clearing it.
                if (getApplication() instanceof S2.b_2) {
                    B2.d_2 holder = getComponentManager().d();
                    this.componentHolder = holder;
                    // An existing p is kept. a() is stored only when p is still null.
                    if (((l0.c_2) holder.p) == null) {
                        holder.p = a();
                    }
                }
                return;
            default:
                super.onCreate(bundle);
                if (getApplication() instanceof S2.b_2) {
                    B2.d_2 holder2 = getComponentManager().d();
                    this.componentHolder = holder2;
                    if (((l0.c_2) holder2.p) == null) {
                        holder2.p = a();
                    }
                }
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 0: {
                super.onDestroy();
                // Clearing happens after super.onDestroy, and only p is cleared, not the holder
                // reference.
                B2.d_2 holder = this.componentHolder;
                if (holder != null) {
                    holder.p = null;
                }
                return;
            }
            default: {
                super.onDestroy();
                B2.d_2 holder2 = this.componentHolder;
                if (holder2 != null) {
                    holder2.p = null;
                }
                return;
            }
        }
    }
}
