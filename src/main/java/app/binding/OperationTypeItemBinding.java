/*
 * Fills an operation-type item with the current time, the name from state.softUser and two
 * designation strings built from the bound operation. Bit 0x1 marks a new operationType set
 * through bindOperationType, bit 0x2 joins 0x8 in gating the user name, and bit 0x8 is raised once
 * by the constructor. x() snapshots and clears the mask under the lock, computes only the values
 * whose bits are set, then writes them. A later bindOperationType therefore refreshes only the
 * designation texts and leaves the date and user as they were.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.Z1_2;
import com.google.android.material.textfield.TextInputLayout;

import fr.fendato.arrachage.R;
import fr.fendato.arrachage.data.entities.OperationType;
import fr.fendato.arrachage.data.entities.OperationTypeWithLine;
import fr.fendato.arrachage.data.entities.SoftUser;

import java.text.SimpleDateFormat;

import loaders.CriteriaLoader;

public final class OperationTypeItemBinding extends OperationTypeItemBase {

    /**
     * Slots 1 to 4 have no id entry; they are cast below to the TextViews handed to the base as
     * label, designation, user and date.
     */
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.operation_type_item_user_layout, 6);
        viewIndices.put(R.id.operation_type_item_user_photo, 7);
        viewIndices.put(R.id.operation_type_item_actions_layout, 9);
        viewIndices.put(R.id.operation_type_item_action_button, 10);
        viewIndices.put(R.id.operation_type_item_designation_layout, 8);
        viewIndices.put(R.id.operation_type_item_actions_list, 5);
    }

    public long mDirtyFlags = -1L;

    public OperationTypeItemBinding(View root) {
        this(root, W.d_2.A(root, 11, viewIndices));
    }

    // The views are looked up once and handed to the base binding
    private OperationTypeItemBinding(View root, Object[] bindings) {
        super(root, (Button) bindings[10]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]);
        TextInputLayout layout8 = (TextInputLayout) bindings[8];
        LinearLayout layout7 = (LinearLayout) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        this.userText.setTag(null);
        this.dateText.setTag(null);
        this.designationText.setTag(null);
        this.designationLabel.setTag(null);
        C(root);
        synchronized(this) {
                // 0x8 selects every block in x(), because 0x8 & 0x8, 0x8 & 0x9 and 0x8 & 0xa are
                // all nonzero.
                this.mDirtyFlags = 0x8L;
        }
        B();
    }

    @Override
    public final void bindOperationType(OperationTypeWithLine operationType) {
        this.operationType = operationType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        h();
        B();
    }

    @Override
    public final boolean y() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void x() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OperationTypeWithLine operationType = this.operationType;
        CriteriaLoader state = this.state;
        String dateString = null;
        String designationString = null;
        SoftUser stateSoftUser = null;
        String designationLabelString = null;
        if ((dirtyFlags & 0x8L) != 0) {
                // This formats the clock time at bind, not a time from the operation, as
                // day/month/year, a dash, then 24-hour hours:minutes in the default locale.
                dateString = new SimpleDateFormat("dd/MM/yyyy - HH:mm").format(System.currentTimeMillis());
        }

        if ((dirtyFlags & 0x9L) != 0) {
                OperationType operationTypeOperationType = null;
                String operationDesignation = null;

                // Each link from operationType to its designation is null-checked, so a missing
                // operation leaves operationDesignation null.
                if (operationType != null) {
                    // read operationType.operationType
                    operationTypeOperationType = operationType.getOperationType();
                }

                if (operationTypeOperationType != null) {
                    // read operationType.operationType.operationDesignation
                    operationDesignation = operationTypeOperationType.getOperationDesignation();
                }

            // The designation is lower-cased with the default locale before it is inserted into
            // both string resources.
            if (operationDesignation != null) {
                // read operationType.operationType.operationDesignation.toLowerCase()
                operationDesignation = operationDesignation.toLowerCase();
            }

            // Both strings take the designation as their format argument, and each view's own
            // Resources supplies the text.
            designationString = this.designationText.getResources().getString(R.string.operation_type_item_designation, operationDesignation);
            designationLabelString = this.designationLabel.getResources().getString(R.string.operation_type_item_designation_2, operationDesignation);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            if (state != null) {
                // read state.softUser
                stateSoftUser = state.softUser;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null user empties the text instead of leaving a name from an earlier bind.
            if(stateSoftUser == null){
                this.userText.setText("");
            }
            else{
                this.userText.setText(stateSoftUser.getSofName());
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            Z1_2.w(this.dateText, dateString);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            Z1_2.w(this.designationText, designationString);
            Z1_2.w(this.designationLabel, designationLabelString);
        }
    }
}
