/*
 * Binds an article entry form. The constructor casts slots of a seventeen-entry array into the
 * buttons, edit texts, images, layouts and text view kept by ArticleFormBindingBase. No data is
 * pushed into views: x() only clears the pending-work mask, and y() reports whether it is nonzero,
 * both under this object's lock. The constructor raises bit 0x2, so y() is true until the first
 * x().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.R;

public final class ArticleFormBinding extends ArticleFormBindingBase  {

    /**
     * View ids map to slots 1 to 16. Slot 0 has no entry and is cast to LinearLayout in the
     * constructor.
     */
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.article_form_measuring_scale_barcode, 12);
        viewIndices.put(R.id.article_form_designation_field, 4);
        viewIndices.put(R.id.article_form_total_length_text, 11);
        viewIndices.put(R.id.article_form_fish_barcode_field, 5);
        viewIndices.put(R.id.article_form_total_length_field, 10);
        viewIndices.put(R.id.article_form_fish_barcode_add_button, 7);
        viewIndices.put(R.id.article_form_article_infos, 8);
        viewIndices.put(R.id.article_form_package_type_text, 13);
        viewIndices.put(R.id.article_form_measuring_scale, 2);
        viewIndices.put(R.id.article_form_total_length_label, 9);
        viewIndices.put(R.id.article_form_barcode_field, 1);
        viewIndices.put(R.id.article_form_total_length_barcode, 15);
        viewIndices.put(R.id.article_form_internal_code_field, 6);
        viewIndices.put(R.id.article_form_total_length_connect_button, 16);
        viewIndices.put(R.id.article_form_total_length_barcode_quantity_spinner, 3);
        viewIndices.put(R.id.article_form_package_type_barcode, 14);
    }

    public long mDirtyFlags = -1L;

    public ArticleFormBinding(View root) {
        this(root, W.d_2.A(root, 17, viewIndices));
    }

    // The views are looked up once and handed to the base binding
    private ArticleFormBinding(View root, Object[] bindings) {
        // Slots 0, 3, 5, 11 and 13 are not in this list; the constructor reads them separately
        // below.
        super(root, (Button) bindings[7]
        , (Button) bindings[16]
        , (Button) bindings[15]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[14]
        , (TextInputEditText) bindings[12]
        , (TextInputEditText) bindings[4]
        , (ImageView) bindings[10]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[8]);
        // Each cast checks that the slot holds a TextInputLayout; a layout whose view at that slot
        // is another type fails here with ClassCastException.
        TextInputLayout layout5 = (TextInputLayout) bindings[5];
        TextInputLayout layout13 = (TextInputLayout) bindings[13];
        TextInputLayout layout11 = (TextInputLayout) bindings[11];
        TextInputLayout layout3 = (TextInputLayout) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        C(root);
        synchronized(this) {
                this.mDirtyFlags = 0x2L;
        }
        B();
    }
    @Override
    public final void x() {
        // No view is read or written here; clearing the mask only ends the pending state reported
        // by y().
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean y() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}
