/*
 * Holds stateless static helpers that each make one framework or widget call: building a platform
 * object, setting a field, or passing arguments on to a setter. The methods share no state and
 * none calls another, so they work in any order; each caller passes the target object in
 * explicitly.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inspector.InspectionCompanion;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;

import java.util.Map;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    /**
     * Hands the map as-is to the platform constructor, which maps touch regions to the views they
     * delegate to; any checks on empty or null maps happen there.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    // Intentionally empty.
    public static void doNothing() {
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        // Stores the array reference directly on the EditorInfo, replacing any earlier value; a
        // null array is stored as given.
        editorInfo.contentMimeTypes = strArr;
    }

    public static void saveRecyclerViewAttributeData(RecyclerView recyclerView, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        // Passes every argument, including both trailing ints, unchanged to the view's own
        // attribute-saving method, with no checks here.
        recyclerView.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static void saveViewPager2AttributeData(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static void setAppBarKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static void setBottomAppBarAmbientShadowColor(BottomAppBar bottomAppBar, int i) {
        // Takes a colour int and hands it to the view's ambient outline shadow setter; the spot
        // shadow helper below works the same way.
        bottomAppBar.setOutlineAmbientShadowColor(i);
    }

    public static void setNavigationBarItemDefaultFocusHighlightEnabled(NavigationBarItemView navigationBarItemView, boolean z) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(z);
    }

    public static void setBottomAppBarSpotShadowColor(BottomAppBar bottomAppBar, int i) {
        bottomAppBar.setOutlineSpotShadowColor(i);
    }
}
