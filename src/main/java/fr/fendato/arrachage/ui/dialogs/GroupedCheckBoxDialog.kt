/*
 * Shows a dialog listing items as checkboxes that the user can check and reorder by dragging a
 * handle or long-pressing a row. The adapter works on its own mutable copy of the given list,
 * while check changes are written back onto the matching items of the original list, so both views
 * share the item objects. New checks are refused once pMaxSelection items are checked. On
 * validation, the adapter's reordered list and the "save as default" checkbox state go to the
 * listener set through setOnValidateChanges; only the cancel button dismisses the dialog.
 */
package fr.fendato.arrachage.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.databinding.DialogFilterSettingsBinding
import fr.fendato.arrachage.utils.toast

class GroupedCheckBoxDialog<T>(
    pContext: Context,
    private val pValues: List<GroupedCheckBoxItem<T>>,
    mDialogTitle: String,
    mDialogTitleIcon: Int? = null,
    private val pMaxSelection: Int
) : Dialog( pContext ) {

    /**
     * Stays null until setOnValidateChanges is called, and until then the validation button does
     * nothing.
     */
    private var myOnValidateChangesListener: OnValidateChanges<T>? = null
    private val groupedCheckBoxAdapter: GroupedCheckBoxAdapter<T>
    /**
     * Declared lateinit because the adapter's drag callback refers to it before it is assigned.
     * The callback only runs on a touch, after the helper has been created and attached further
     * down.
     */
    private lateinit var mItemTouchHelper: ItemTouchHelper
    private var binding: DialogFilterSettingsBinding

    init {
        requestWindowFeature( Window.FEATURE_NO_TITLE )
        binding = DataBindingUtil.inflate( LayoutInflater.from( context ), R.layout.dialog_filter_settings, null, false )
        setContentView( binding.root )

        binding.dialogTitle.text = mDialogTitle

        if ( mDialogTitleIcon != null ) {
            binding.dialogTitle.setCompoundDrawablesWithIntrinsicBounds( AppCompatResources.getDrawable( context, mDialogTitleIcon ), null, null, null )
        }

        // The list is copied, so reordering changes only the adapter's order, but the copy holds
        // the same item objects as pValues.
        groupedCheckBoxAdapter = GroupedCheckBoxAdapter( pValues.toMutableList(), object : GroupedCheckBoxAdapter.OnStartDragListener {
            override fun onStartDrag( viewHolder: RecyclerView.ViewHolder) {
                mItemTouchHelper.startDrag( viewHolder )
            }
        }) { item, _, isChecked ->

            // Refuse a new check once the maximum number of checked items is reached
            val checkedCount = pValues.count { it.isChecked }
            // Unchecking is always allowed. With pMaxSelection 3 and three items already checked,
            // checking a fourth gives checkedCount 3 >= 3. The toast shows and false is returned,
            // which the adapter writes back to revert the box.
            if ( isChecked && checkedCount >= pMaxSelection ) {
                "Vous pouvez sélectionner jusqu'à $pMaxSelection champs au maximum.".toast( context )
                false
            } else {
                pValues.firstOrNull { it == item  }?.isChecked = isChecked
                isChecked
            }
        }
        binding.rvSortList.setItemViewCacheSize( pValues.size )
        mItemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback())
        mItemTouchHelper.attachToRecyclerView(binding.rvSortList)
        binding.rvSortList.adapter  = groupedCheckBoxAdapter

        handleListeners()
    }

    private fun handleListeners() {

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnValidation.setOnClickListener {

            val checkedCount = pValues.count { it.isChecked }
            // The adapter callback only blocks new checks, so items that were already checked past
            // the limit when the dialog opened are caught only here.
            if ( checkedCount > pMaxSelection ) {
                "Il faut séléctionner au maximum $pMaxSelection champs.".toast( context )
                return@setOnClickListener
            }

            // Sends the adapter's list in its dragged order, not pValues. The dialog stays open
            // afterwards.
            myOnValidateChangesListener?.onValidateChanges( groupedCheckBoxAdapter.lSortColumn, binding.checkboxSavedefault.isChecked )
        }
    }

    fun setOnValidateChanges( pListener: OnValidateChanges<T> ) {
        myOnValidateChangesListener = pListener
    }

    interface OnValidateChanges<T> {
        fun onValidateChanges( pSortColumnsSet: MutableList<GroupedCheckBoxItem<T>>, pSaveAsDefault: Boolean)
    }

    // --------------------------------------------------------------------------------------------------------------
    private class GroupedCheckBoxAdapter<T>(
        val lSortColumn: MutableList<GroupedCheckBoxItem<T>>,
        private val mDragStartListener: OnStartDragListener,
        val onItemCheckedChanged: (  itemChecked: GroupedCheckBoxItem<T>, position: Int, isChecked: Boolean) -> Boolean
    ) : RecyclerView.Adapter<GroupedCheckBoxAdapter.ViewHolder>(), ItemTouchHelperAdapter {

        interface OnStartDragListener {
            fun onStartDrag( viewHolder: RecyclerView.ViewHolder)
        }

        /**
         * Removes the item and inserts it at the target index, so moving from 0 to 2 in [A, B, C]
         * gives [B, C, A]. Both positions are then rebound because each row's click listener
         * captured its position at bind time.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            lSortColumn.removeAt( fromPosition ).apply {
                lSortColumn.add( toPosition, this )
            }
            notifyItemMoved( fromPosition, toPosition )
            notifyItemChanged( fromPosition, false )
            notifyItemChanged( toPosition, false )
        }

        override fun onItemDismiss(position: Int) {
            lSortColumn.removeAt( position )
            notifyItemRemoved( position )
        }
        
        /**
         * The views are looked up on first access, and the !! throws if the layout lacks either
         * id.
         */
        class ViewHolder ( view: View ): RecyclerView.ViewHolder( view ) {

            val checkBox: CheckBox by lazy {
                itemView.findViewById<CheckBox>( R.id.checkbox_filter )!!
            }

            val dragView: ImageView by lazy {
                itemView.findViewById<ImageView>( R.id.handle_reoder )!!
            }

        }

        override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent, false)
            )
        }

        override fun getItemCount(): Int = lSortColumn.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.checkBox.text = lSortColumn[ position ].label
            holder.checkBox.isChecked = lSortColumn[ position ].isChecked
            holder.checkBox.setOnClickListener {
                // The value returned by the dialog's callback becomes the box state, so a refused
                // check is reset to unchecked.
                holder.checkBox.isChecked = onItemCheckedChanged( lSortColumn[ position ], position, holder.checkBox.isChecked )
            }

            // Pressing the handle starts a drag at once, without waiting for the long press that
            // the rest of the row needs.
            holder.dragView.setOnTouchListener { _, event ->
                when( event.action ) {
                    MotionEvent.ACTION_DOWN -> {
                        mDragStartListener.onStartDrag( holder )
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private inner class SimpleItemTouchHelperCallback : ItemTouchHelper.Callback() {

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Only vertical drags are allowed, and the swipe flags are zero.
            return makeMovementFlags( ( ItemTouchHelper.DOWN or ItemTouchHelper.UP ), 0)
        }

        override fun onMove( recyclerView: RecyclerView,
                             source: RecyclerView.ViewHolder,
                             target: RecyclerView.ViewHolder ): Boolean {
            return when {
                source.itemViewType != target.itemViewType -> {
                    false
                }
                else -> {
                    // Returning true tells ItemTouchHelper the move was applied, which lets it
                    // keep tracking the drag from the new position.
                    groupedCheckBoxAdapter.onItemMove( source.adapterPosition, target.adapterPosition )
                    true
                }
            }
        }

        override fun onSwiped( viewHolder: RecyclerView.ViewHolder, direction: Int ) {
            groupedCheckBoxAdapter.onItemDismiss( viewHolder.adapterPosition )
        }

        override fun isItemViewSwipeEnabled(): Boolean = true

        override fun isLongPressDragEnabled(): Boolean = true
    }

    /**
     * Implemented by the adapter so the touch callback can forward moves and removals to it.
     */
    interface ItemTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int)
        fun onItemDismiss( position: Int)
    }

}
