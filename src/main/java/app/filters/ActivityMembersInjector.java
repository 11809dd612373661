/*
 * Runs dependency injection for an activity when its context first becomes available: kind picks
 * which of three activity types the target is cast to. That activity's generatedComponent() is
 * then cast to the matching generated injector and handed the activity. An injected flag on the
 * activity makes any repeated callback return without injecting again. GeneratedBaseActivity
 * creates one of these listeners in its constructor.
 */
package app.filters;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import fr.fendato.arrachage.ui.ListOperationActivity;
import fr.fendato.arrachage.ui.ListOperationActivity_GeneratedInjector;
import fr.fendato.arrachage.ui.LoginActivity;
import fr.fendato.arrachage.ui.LoginActivity_GeneratedInjector;
import fr.fendato.arrachage.ui.OperationDetailsActivity;
import fr.fendato.arrachage.ui.OperationDetailsActivity_GeneratedInjector;

/** Injects the activity's dependencies once, by kind. */
public final class ActivityMembersInjector implements OnContextAvailableListener {
    /**
     * 0 means ListOperationActivity, 1 LoginActivity and 2 OperationDetailsActivity; any other
     * value falls through the switch and does nothing.
     */
    public final int kind;
    /**
     * Must be an instance of the type that kind names, or the cast in onContextAvailable throws
     * ClassCastException.
     */
    public final AppCompatActivity target;

    public ActivityMembersInjector(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0: {
                ListOperationActivity listOperationActivity = (ListOperationActivity) this.target;
                if (listOperationActivity.injected) {
                    return;
                }
                // The flag is set before the injector runs, so if injection throws, the activity
                // still counts as injected and is not retried.
                listOperationActivity.injected = true;
                // generatedComponent() must return the matching injector.
                ((ListOperationActivity_GeneratedInjector) listOperationActivity.generatedComponent()).injectListOperationActivity(listOperationActivity);
                return;
            }
            case 1: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                if (loginActivity.injected) {
                    return;
                }
                loginActivity.injected = true;
                ((LoginActivity_GeneratedInjector) loginActivity.generatedComponent()).injectLoginActivity(loginActivity);
                return;
            }
            case 2: {
                OperationDetailsActivity operationDetailsActivity = (OperationDetailsActivity) this.target;
                if (operationDetailsActivity.injected) {
                    return;
                }
                operationDetailsActivity.injected = true;
                ((OperationDetailsActivity_GeneratedInjector) operationDetailsActivity.generatedComponent()).injectOperationDetailsActivity(operationDetailsActivity);
                return;
            }
        }
    }
}
