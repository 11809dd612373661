package app.filters;

import di.ActivityComponent;
import loaders.CriteriaLoader;
import di.SingletonComponent;
import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.LoginActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity;
import prefs.AppPreferences;

/** Injects the activity's dependencies once, by kind; the last kind restores the appcompat state. */
public final class ActivityMembersInjector implements c.a_2 {
    public final int kind;
    public final g.g_2 target;

    public ActivityMembersInjector(g.g_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0: {
                ListOperationActivity listOperationActivity = (ListOperationActivity) this.target;
                // The injected flag makes repeat calls do nothing, so each instance takes its
                // providers' values only once.
                if (listOperationActivity.injected) {
                    return;
                }
                // The flag is set before the providers are read, so if get() throws, later calls
                // do not retry.
                listOperationActivity.injected = true;
                // c() must return the matching injector, which must also be an ActivityComponent.
                SingletonComponent singletonComponent = ((ActivityComponent) ((ListOperationActivityInjector) listOperationActivity.c())).singletonComponent;
                listOperationActivity.criteriaLoader = (CriteriaLoader) singletonComponent.criteriaLoaderProvider.get();
                return;
            }
            case 1: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                if (loginActivity.injected) {
                    return;
                }
                loginActivity.injected = true;
                SingletonComponent singletonComponent2 = ((ActivityComponent) ((LoginActivityInjector) loginActivity.c())).singletonComponent;
                loginActivity.criteriaLoader = (CriteriaLoader) singletonComponent2.criteriaLoaderProvider.get();
                // Only the login kind also receives the preferences.
                loginActivity.preferences = (AppPreferences) singletonComponent2.preferencesProvider.get();
                return;
            }
            case 2: {
                OperationDetailsActivity operationDetailsActivity = (OperationDetailsActivity) this.target;
                if (operationDetailsActivity.injected) {
                    return;
                }
                operationDetailsActivity.injected = true;
                SingletonComponent singletonComponent3 = ((ActivityComponent) ((OperationDetailsActivityInjector) operationDetailsActivity.c())).singletonComponent;
                operationDetailsActivity.criteriaLoader = (CriteriaLoader) singletonComponent3.criteriaLoaderProvider.get();
                return;
            }
            default: {
                g.g_2 activity = this.target;
                g.m_2 delegate = activity.l();
                // These steps keep their order: delegate a(), then the "androidx:appcompat"
                // lookup, then delegate c().
                delegate.a();
                ((n.u_2) activity.s.d).c("androidx:appcompat");
                delegate.c();
                return;
            }
        }
    }
}
