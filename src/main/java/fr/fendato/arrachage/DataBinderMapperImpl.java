/*
 * Resolves Android layout resource ids to data binding classes for the data binding runtime.
 * getDataBinder turns a resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view's tag equals the expected layout/<name>_0 string, and builds the
 * matching binding. getLayoutId maps such a tag back to its resource id. collectDependencies adds
 * the base adapters library's mapper, and convertBrIdToString names the two binding variable ids.
 */
package fr.fendato.arrachage;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.OperationTypeSearchBinding;

import com.google.android.material.card.MaterialCardView;

import fr.fendato.arrachage.databinding.ActivityLoginBindingImpl;
import fr.fendato.arrachage.databinding.ActivityOperationDetailsBindingImpl;
import fr.fendato.arrachage.databinding.DialogLotPickerBindingImpl;
import fr.fendato.arrachage.databinding.LotItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYLISTOPERATION = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYOPERATIONDETAILS = 3;

  private static final int LAYOUT_DIALOGFILTERSETTINGS = 4;

  private static final int LAYOUT_DIALOGLOTPICKER = 5;

  private static final int LAYOUT_FILTERITEM = 6;

  private static final int LAYOUT_LOTITEM = 7;

  private static final int LAYOUT_SORTITEM = 8;

  /**
   * Capacity 8 covers the layouts put below; each layout needs both an entry here and a
   * case in getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Each put keys the R.layout id to a local index, and the switch in getDataBinder reads these
    // indices rather than the resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fr.fendato.arrachage.R.layout.activity_list_operation, LAYOUT_ACTIVITYLISTOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fr.fendato.arrachage.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fr.fendato.arrachage.R.layout.activity_operation_details, LAYOUT_ACTIVITYOPERATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fr.fendato.arrachage.R.layout.dialog_filter_settings, LAYOUT_DIALOGFILTERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fr.fendato.arrachage.R.layout.dialog_lot_picker, LAYOUT_DIALOGLOTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fr.fendato.arrachage.R.layout.lot_item, LAYOUT_LOTITEM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the lookup yields 0, skips the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every mapped layout is identified by its root tag, so an untagged view throws before any
      // case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, activity_login maps to index 2, whose tag
      // must equal layout/activity_login_0 to build ActivityLoginBindingImpl, and any other tag
      // throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLISTOPERATION: {
          if ("layout/activity_list_operation_0".equals(tag)) {
            // This binding and the one for dialog_filter_settings are built from the view alone,
            // without the DataBindingComponent.
            return new OperationTypeSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_list_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATIONDETAILS: {
          if ("layout/activity_operation_details_0".equals(tag)) {
            return new ActivityOperationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOTPICKER: {
          if ("layout/dialog_lot_picker_0".equals(tag)) {
            return new DialogLotPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lot_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LOTITEM: {
          if ("layout/lot_item_0".equals(tag)) {
            return new LotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lot_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERSETTINGS: {
          if ("layout/dialog_filter_settings_0".equals(tag)) {
            return new databinding.ChecklistDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_settings is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first because the tag is read from views[0], which would throw on an
    // empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * String.valueOf turns a null tag into the text null, which matches no case, so a null or
   * unknown tag returns 0 instead of throwing.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The reverse of the root tags checked above
    switch (String.valueOf(tag)) {
      case "layout/activity_list_operation_0": return fr.fendato.arrachage.R.layout.activity_list_operation;
      case "layout/activity_login_0": return fr.fendato.arrachage.R.layout.activity_login;
      case "layout/activity_operation_details_0": return fr.fendato.arrachage.R.layout.activity_operation_details;
      case "layout/dialog_filter_settings_0": return fr.fendato.arrachage.R.layout.dialog_filter_settings;
      case "layout/dialog_lot_picker_0": return fr.fendato.arrachage.R.layout.dialog_lot_picker;
      case "layout/lot_item_0": return fr.fendato.arrachage.R.layout.lot_item;
      default: return 0;
    }
  }

  /**
   * Only ids 1 and 3 have names; every other id, such as 2, yields null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The variable ids the bindings' setVariable take: appContext and the lot row's item
    return localId == 1 ? "appContext" : localId == 3 ? "item" : null;
  }
}
