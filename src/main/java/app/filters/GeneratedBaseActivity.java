/*
 * Base for the three injected activities. The constructor registers an ActivityMembersInjector,
 * which later injects through generatedComponent(); that component is served by one
 * ActivityComponentManager, created lazily under a lock. When the Application is a
 * GeneratedComponentManager, onCreate takes that manager's SavedStateHandleHolder and onDestroy
 * clears it, so the holder lives from creation to destruction. The ViewModel factory is wrapped by
 * DefaultViewModelFactories with the AndroidX default as its base. The kind switches in the later
 * methods run identical steps on every branch; only the constructor treats kinds differently.
 */
package app.filters;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.LoginActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;

/**
 * Kind 1 must be an OperationDetailsActivity, kind 2 a LoginActivity. Every other kind must be a ListOperationActivity, or
 * the constructor cast throws.
 */
public abstract class GeneratedBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder componentHolder;
    /**
     * Volatile so that a thread reading it outside the lock sees either null or a fully built
     * manager, which the double-checked locking depends on.
     */
    public volatile ActivityComponentManager componentManager;
    public final int kind;
    /**
     * Monitor for creating componentManager, kept separate from the activity's own monitor.
     */
    public final Object lock;
    /**
     * Starts false so that the first context-available callback performs injection.
     */
    public boolean injected;

    public GeneratedBaseActivity(int kind) {
        super();
        this.kind = kind;
        this.lock = new Object();
        this.injected = false;
        // The injector numbers kinds differently: base kind 1 becomes injector kind 2 and base
        // kind 2 becomes injector kind 1. For example, an OperationDetailsActivity built with kind
        // 1 registers ActivityMembersInjector(this, 2).
        switch (kind) {
            case 1:
                addOnContextAvailableListener(new ActivityMembersInjector((OperationDetailsActivity) this, 2));
                return;
            case 2:
                addOnContextAvailableListener(new ActivityMembersInjector((LoginActivity) this, 1));
                return;
            default:
                addOnContextAvailableListener(new ActivityMembersInjector((ListOperationActivity) this, 0));
                return;
        }
    }

    // Creates the component manager on first use (double-checked locking).
    private final ActivityComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Both branches return the same per-activity manager, built at most once: kind 0 goes through
     * lazyComponentManager, and other kinds repeat the same check inline.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (this.kind) {
            case 0:
                return lazyComponentManager();
            default:
                if (this.componentManager == null) {
                    synchronized (this.lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            case 0:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
                // The AndroidX default factory is passed in as the base the returned factory is
                // built on; both branches are identical.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.kind) {
            case 0:
                super.onCreate(bundle);
                // The holder is set up only when the Application implements GeneratedComponentManager. Otherwise
                // componentHolder stays null and onDestroy skips clearing it.
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
                    this.componentHolder = holder;
                    // Existing extras are kept; they are set only while the holder is invalid.
                    if (holder.isInvalid()) {
                        holder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                return;
            default:
                // Same steps as kind 0: the holder is fetched, stored for onDestroy, and seeded
                // only if invalid.
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder holder2 = getComponentManager().getSavedStateHandleHolder();
                    this.componentHolder = holder2;
                    if (holder2.isInvalid()) {
                        holder2.setExtras(getDefaultViewModelCreationExtras());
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
                SavedStateHandleHolder holder = this.componentHolder;
                if (holder != null) {
                    holder.clear();
                }
                return;
            }
            default: {
                // As in kind 0, the superclass is torn down before the holder is cleared.
                super.onDestroy();
                SavedStateHandleHolder holder2 = this.componentHolder;
                if (holder2 != null) {
                    holder2.clear();
                }
                return;
            }
        }
    }
}
