/*
 * Runs one of several filter-list actions for a ListOperationActivity, chosen by an integer kind
 * that is fixed at construction. Every kind except 11 fetches the activity's FilterViewModel and
 * starts a loader on it through CoroutineLauncher.launch. Kind 11 instead drops the customer
 * filter from the activity's activeFilters. call() does the work again each time it is invoked and
 * always returns Unit.INSTANCE, so one instance can serve as a repeatable callback.
 */
package app.filters;

import androidx.lifecycle.O_2;
import app.designation.DesignationLoaderA;
import app.designation.DesignationLoaderB;
import app.designation.DesignationLoaderC;
import app.designation.DesignationLoaderD;
import app.designation.DesignationLoaderE;
import app.designation.DesignationLoaderF;
import app.designation.DesignationLoaderG;
import app.designation.EighthParamsLoader;
import app.designation.EleventhParamsLoader;
import app.designation.FifthParamsLoader;
import app.designation.FilterViewModel;
import app.designation.FirstParamsLoader;
import app.designation.FourteenthParamsLoader;
import app.designation.FourthParamsLoader;
import app.designation.NinthParamsLoader;
import app.designation.SecondParamsLoader;
import app.designation.SeventhParamsLoader;
import app.designation.SixthParamsLoader;
import app.designation.TenthParamsLoader;
import app.designation.ThirdParamsLoader;
import app.designation.ThirteenthParamsLoader;
import app.designation.TwelfthParamsLoader;
import core.Unit;
import fr.fendato.arrachage.ui.ListOperationActivity;
import functions.Thunk;
import runtime.CoroutineLauncher;

/**
 * A Thunk that holds only a selector and the activity. It does no work until call(), so creating
 * one has no side effects.
 */
public final class ActivityActions implements Thunk {
    /**
     * Selects the branch in call(). Values 0 to 20 each have their own case, and any other value,
     * negatives and 21 upward included, falls to the default, which launches a
     * ThirteenthParamsLoader. For example, kind 21 and kind -1 behave the same.
     */
    public final int kind;
    /**
     * Source of the view model and of activeFilters. The field is final and is read afresh on each
     * call.
     */
    public final ListOperationActivity activity;

    /**
     * Stores the arguments as given. Nothing checks that kind is in range, because out-of-range
     * values are taken by the default branch.
     */
    public ActivityActions(int i, ListOperationActivity listOperationActivity) {
        this.kind = i;
        this.activity = listOperationActivity;
    }

    /**
     * Returns Unit.INSTANCE on every path, after exactly one launch or one removal from
     * activeFilters.
     */
    @Override // functions.Thunk
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        ListOperationActivity listOperationActivity = this.activity;
        // The mapping from number to action lives only in this switch, so adding an action means
        // adding a case and passing its new number at construction. Existing numbers must stay
        // unchanged.
        switch (this.kind) {
            case 0:
                int i = ListOperationActivity.defaultMode;
                // The view model is fetched when the action fires, not at construction, so the
                // loader is built with whatever getViewModel returns at that moment.
                FilterViewModel viewModel = listOperationActivity.getViewModel();
                // Each launch passes O_2.f of the same view model as its first argument, null as
                // its second, and 3 as its last. The third argument is a freshly built loader that
                // also receives that view model and a null second argument. Only the loader class
                // changes between cases.
                CoroutineLauncher.launch(O_2.f(viewModel), null, new EleventhParamsLoader(viewModel, null), 3);
                return unit;
            case 1:
                int i2 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel2 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel2), null, new FourteenthParamsLoader(viewModel2, null), 3);
                return unit;
            case 2:
                int i3 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel3 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel3), null, new DesignationLoaderA(viewModel3, null), 3);
                return unit;
            case 3:
                int i4 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel4 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel4), null, new DesignationLoaderB(viewModel4, null), 3);
                return unit;
            case 4:
                int i5 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel5 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel5), null, new DesignationLoaderC(viewModel5, null), 3);
                return unit;
            case 5:
                int i6 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel6 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel6), null, new SecondParamsLoader(viewModel6, null), 3);
                return unit;
            case 6:
                int i7 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel7 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel7), null, new DesignationLoaderD(viewModel7, null), 3);
                return unit;
            case 7:
                int i8 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel8 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel8), null, new DesignationLoaderE(viewModel8, null), 3);
                return unit;
            case 8:
                int i9 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel9 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel9), null, new DesignationLoaderF(viewModel9, null), 3);
                return unit;
            case 9:
                int i10 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel10 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel10), null, new DesignationLoaderG(viewModel10, null), 3);
                return unit;
            case 10:
                int i11 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel11 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel11), null, new FirstParamsLoader(viewModel11, null), 3);
                return unit;
            case 11:
                // The only branch that launches nothing: it removes the FILTER_CUSTOMER entry from
                // activeFilters. Nothing in this branch triggers a reload.
                listOperationActivity.activeFilters.remove("FILTER_CUSTOMER");
                return unit;
            case 12:
                int i12 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel12 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel12), null, new ThirdParamsLoader(viewModel12, null), 3);
                return unit;
            case 13:
                int i13 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel13 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel13), null, new FourthParamsLoader(viewModel13, null), 3);
                return unit;
            case 14:
                int i14 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel14 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel14), null, new FifthParamsLoader(viewModel14, null), 3);
                return unit;
            case 15:
                int i15 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel15 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel15), null, new SixthParamsLoader(viewModel15, null), 3);
                return unit;
            case 16:
                int i16 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel16 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel16), null, new SeventhParamsLoader(viewModel16, null), 3);
                return unit;
            case 17:
                int i17 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel17 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel17), null, new EighthParamsLoader(viewModel17, null), 3);
                return unit;
            case 18:
                int i18 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel18 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel18), null, new NinthParamsLoader(viewModel18, null), 3);
                return unit;
            case 19:
                int i19 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel19 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel19), null, new TenthParamsLoader(viewModel19, null), 3);
                return unit;
            case 20:
                int i20 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel20 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel20), null, new TwelfthParamsLoader(viewModel20, null), 3);
                return unit;
            // Reached by kind 21 and by every value not matched above. It launches a
            // ThirteenthParamsLoader in the same way as the numbered cases.
            default:
                int i21 = ListOperationActivity.defaultMode;
                FilterViewModel viewModel21 = listOperationActivity.getViewModel();
                CoroutineLauncher.launch(O_2.f(viewModel21), null, new ThirteenthParamsLoader(viewModel21, null), 3);
                return unit;
        }
    }
}
