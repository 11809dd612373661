package fr.fendato.arrachage.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.data.entities.Preparation.Companion.isCritical
import fr.fendato.arrachage.data.entities.Preparation.Companion.isFirstOperation
import fr.fendato.arrachage.data.entities.Preparation.Companion.isPreviousOperationValidated
import fr.fendato.arrachage.data.entities.Preparation.Companion.isValidated
import fr.fendato.arrachage.data.entities.Preparation.Companion.isWorrying
import fr.fendato.arrachage.utils.formatDecimal
import fr.fendato.arrachage.utils.getDateSqlFormat
import fr.fendato.arrachage.utils.getDateStringJavaFormat


/**
 * Adapter class for displaying the list of preparations associated with an operation.
 * Handles item click listeners for both regular and long clicks and provides methods for
 * managing the display and behavior of items in the list.
 *
 * @param context The context in which this adapter is being used.
 */
class ListPreparationsAdapter(
    val context: Context
) : RecyclerView.Adapter<ListPreparationsAdapter.ViewHolder>() {

    /**
     * The type of operation currently being performed, or null if none.
     */
    var operationType: String? = null
    /**
     * Changing this does not refresh any row by itself. It takes effect the next time a row is
     * bound.
     */
    var isSelectionMode = false

    /**
     * Holds adapter positions, not preparations. Each entry points at whatever row currently sits
     * at that index.
     */
    val selectedPreparationListIndex: MutableList<Int> = mutableListOf()

    /**
     * The list of preparation items.
     */
    private val preparationList: ArrayList<Preparation> = arrayListOf()

    /**
     * The custom item click listener.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * Interface for handling item click events.
     */
    interface ItemClickListener {
        /**
         * Parameters for a click on an item of the list.
         * @param selectedItem the selected item.
         * @param position the index of the clicked item.
         */
        fun onItemClickListener(selectedItem: Preparation, position: Int)

        /**
         * Parameters for a long click on an item of the list.
         * @param selectedItem the long clicked item.
         * @param position the index of the clicked item.
         */
        fun onItemLongClickListener(selectedItem: Preparation, position: Int)
    }

    /**
     * Creates a new instance of the ViewHolder for the list item.
     *
     * @param parent The parent view group.
     * @param viewType The type of the new View (not used in this case).
     *
     * @return A new instance of ViewHolder.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Use ViewHolder pattern for efficient view recycling
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_operation, parent, false)
        return ViewHolder(view)
    }

    /**
     * Gets the preparation item at the specified position.
     *
     * @param position The position of the item to retrieve.
     *
     * @return The preparation item at the given position.
     */
    private fun getItem(position:Int): Preparation {
        return preparationList[position]
    }
    override fun getItemCount() = preparationList.size

    fun submitList(preparations: List<Preparation>?) {
        // Read the size before clearing. itemCount follows preparationList.size and would be 0
        // afterwards, which would leave the removal notice empty.
        val sizeTemp = itemCount

        preparationList.clear()
        this.notifyItemRangeRemoved(0, sizeTemp)

        // A null list only empties the adapter, and that removal has already been notified above.
        if(preparations != null){
            insertList(preparations)
        }
    }

    /**
     * Adds a list of preparation items to the current list.
     *
     * @param preparationsToAdd The list of preparations to add to the current list.
     */
    fun insertList(preparationsToAdd: List<Preparation>) {
        // New rows start at the old size. With 5 rows and 3 added, positions 5 to 7 are notified.
        val sizeTemp = itemCount
        preparationList.addAll(preparationsToAdd)

        this.notifyItemRangeInserted(sizeTemp, preparationsToAdd.size)
    }

    /**
     * Updates an item in the list at the specified position.
     *
     * @param item The new preparation item to set.
     * @param itemIndex The index of the item to update.
     */
    fun updateItemAt(item: Preparation, itemIndex: Int){
        // Only -1 and indexes past the last row are ignored. With 4 rows, indexes 0 to 3 are
        // updated.
        if (itemIndex== -1 || itemIndex> itemCount-1 )return
        else {
            preparationList[itemIndex] = item
            this.notifyItemChanged(itemIndex)
        }
    }

    /**
     * Callers get a read-only list rather than the backing ArrayList.
     */
    fun getCurrentList(): List<Preparation> = preparationList.toList()

    private fun manageSelectionMode(
        position: Int,
        holder: ListPreparationsAdapter.ViewHolder
    ) {
        // In selection mode the previous-step icon serves as a checkbox. It is shown and tinted
        // violet even for a first operation.
        holder.icPerviousOp.setImageDrawable(
            AppCompatResources.getDrawable(context, R.drawable.ic_circle_unchecked)
        )
        holder.icPerviousOp.visibility = View.VISIBLE
        holder.icPerviousOp.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.blue_violet_500
            ), PorterDuff.Mode.SRC_ATOP
        )
        if (selectedPreparationListIndex.contains(position)) {
            holder.icPerviousOp.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_circle_checked)
            )
            holder.itemView.setBackgroundColor(context.getColor(R.color.light_blue))
        } else {
            holder.icPerviousOp.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.ic_circle_unchecked)
            )
            holder.itemView.setBackgroundColor(context.getColor(R.color.white))
        }
    }
    fun setSelectedPreparations(position: Int) {
        if (selectedPreparationListIndex.contains(position)) {
            // On a MutableList<Int>, remove(Int) removes the matching value, not the entry at that
            // index. So this drops the stored position itself.
            selectedPreparationListIndex.remove(position)
        } else {
            selectedPreparationListIndex.add(position)
        }
        // Rebinds only this row, so its checked state redraws.
        this.notifyItemChanged(position)

    }


    /**
     * Binds the data for a specific position in the RecyclerView.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Order matters here. Selection mode overwrites the previous-step icon set just before it.
        // Validation styling runs last, so it decides the quantity text and colours, and the
        // background of a validated row.
        bindView(getItem(position), holder)
        manageOperationVisibility(holder)
        mangeShowIconComment(getItem(position), holder)
        managePreviousStepIcon(getItem(position), holder)
        if (isSelectionMode) {
            manageSelectionMode(position, holder)
        }
        manageValidatedItems(getItem(position), holder)
        // The handlers read the row's position at click time: a row that is leaving the list has
        // none and does nothing.
        holder.itemView.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION)
                itemClickListener?.onItemClickListener(getItem(clicked), clicked)
        }
        holder.itemView.setOnLongClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION)
                itemClickListener?.onItemLongClickListener(getItem(clicked), clicked)
            // Returning true consumes the long click, so the regular click listener does not also
            // fire.
            true
        }
    }

    /**
     * Manages the visibility of the comment icon based on the order line's label comment.
     *
     * @param preparation The preparation item.
     * @param holder The ViewHolder containing the comment icon.
     */
    private fun mangeShowIconComment(preparation: Preparation, holder: ViewHolder) {
        // INVISIBLE keeps the icon's space, so the row layout does not shift between items with
        // and without a comment.
        if (preparation.orderLineOdllabelcomment.isNullOrEmpty()) {
            holder.icComment.visibility = View.INVISIBLE
        } else {
            holder.icComment.visibility = View.VISIBLE
        }
    }

    /**
     * Manages the visual state of validated items in the list.
     *
     * @param preparation The preparation item.
     * @param holder The ViewHolder containing the item views.
     */
    private fun manageValidatedItems(preparation: Preparation, holder: ViewHolder) {
        if (preparation.isValidated) {
            holder.itemView.setBackgroundColor(context.getColor(R.color.extra_light_green))
            holder.tvQuantity.setBackgroundTintList(context.resources.getColorStateList(R.color.green, null))
            // Shows the validated quantity, a slash, then the total quantity. This replaces the
            // plain quantity written by bindView.
            holder.tvQuantity.text = "${preparation.validatedQty?.formatDecimal()}/${preparation.quantity.formatDecimal()}"
            holder.tvQuantity.setTextColor(context.resources.getColor(R.color.white, null))
            holder.tvNCommande.setTextColor(context.resources.getColor(R.color.light_black, null))
            holder.viewCriticity.visibility = View.INVISIBLE
        } else {
            // Holders are recycled, so the unvalidated branch must reset every colour and text
            // that the validated branch changed.
            manageInvalidatedPreparations(preparation, holder)
        }
    }

    /**
     * Manages the visibility of the operation type TextView.
     *
     * @param holder The ViewHolder containing the operation type TextView.
     */
    private fun manageOperationVisibility(holder:ViewHolder) {
        with(holder) {
            // The type column is shown only when no operationType is set. Once one is set, the
            // column is removed from the layout with GONE.
            if (operationType.isNullOrEmpty()) {
                tvTypeOperation.visibility = View.VISIBLE
            } else {
                tvTypeOperation.visibility = View.GONE
            }
        }
    }
    /**
     * Manages the previous step icon and its visibility based on the preparation's state.
     *
     * @param preparation The preparation item.
     * @param holder The ViewHolder containing the previous step icon.
     */
    private fun managePreviousStepIcon(preparation: Preparation, holder: ViewHolder) {
        // The drawable is reset on every bind because selection mode swaps in the circle icons,
        // and a recycled holder would otherwise keep them.
        holder.icPerviousOp.setImageDrawable(
            AppCompatResources.getDrawable(context, R.drawable.ic_previousstep)
        )
        if (preparation.isFirstOperation) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned.
            holder.icPerviousOp.visibility = View.INVISIBLE
        } else if (preparation.isPreviousOperationValidated) {
            holder.icPerviousOp.visibility = View.VISIBLE
            holder.icPerviousOp.setColorFilter(
                ContextCompat.getColor(context, R.color.blue_violet_500),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            holder.icPerviousOp.visibility = View.VISIBLE
            holder.icPerviousOp.setColorFilter(
                ContextCompat.getColor(context, R.color.white_grey),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Manages the display of invalidated preparations, including criticality indicators.
     *
     * @param preparation The preparation item.
     * @param holder The ViewHolder containing the item views.
     */
    private fun manageInvalidatedPreparations(preparation: Preparation, holder: ViewHolder) {
        if(!preparation.isValidated){
            // In selection mode the background is the selection's.
            if (!isSelectionMode) holder.itemView.setBackgroundColor(context.getColor(R.color.white))
            holder.viewCriticity.visibility = View.VISIBLE
            holder.tvNCommande.setTextColor(context.resources.getColor(R.color.light_black, null))
            holder.tvQuantity.setTextColor(context.resources.getColor(R.color.bleu, null))
            holder.tvQuantity.text = preparation.quantity.formatDecimal().toString()
            holder.tvQuantity.setBackgroundTintList(context.resources.getColorStateList(R.color.violet, null))

        }

        // Critical is checked first, so it wins over worrying when both hold. The else branch
        // restores the default colours a recycled row may still carry.
        if (preparation.isCritical) {
            holder.viewCriticity.setBackgroundColor(context.getColor(R.color.red))
            holder.tvNCommande.setTextColor(context.getColor(R.color.red))
        } else if (preparation.isWorrying) {
            holder.viewCriticity.setBackgroundColor(context.getColor(R.color.yellow))
            holder.tvNCommande.setTextColor(context.getColor(R.color.yellow))
        } else {
            // Default colors when the preparation is neither critical nor worrying
            holder.viewCriticity.setBackgroundColor(context.getColor(R.color.white))
            holder.tvNCommande.setTextColor(context.getColor(R.color.light_black))
        }
    }

    /**
     * Binds the preparation data to the views in the ViewHolder.
     *
     * @param preparation The preparation item.
     * @param holder The ViewHolder containing the item views.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun bindView(preparation: Preparation, holder: ViewHolder) {
        holder.tvNCommande.text = "${preparation.orderOrdnoorder}/${preparation.orderLineOdlarrangement}"
        // The expedition date is parsed from its SQL form and reformatted for display.
        holder.tvDateExp.text = getDateStringJavaFormat(getDateSqlFormat(preparation.orderOrdexpedate))
        holder.tvDesArt.text = preparation.designationArticle
        holder.tvTypeOperation.text = preparation.typeOperationDesignation
        holder.tvNomClient.text = preparation.customerName
        holder.tvSecteur.text = preparation.orderLineLotStockStolocatemplacement
        holder.tvQuantity.text = preparation.quantity.formatDecimal().toString()
    }

    /**
     * ViewHolder class to hold references to the views for each list item.
     *
     * @param view The root view of the list item.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up on first access and then kept for the life of the holder.
         */
        val icPerviousOp: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iconPreviousOp)!! }
        val tvNCommande: TextView by lazy { itemView.findViewById<TextView>(R.id.n_de_commande)!! }
        val tvDesArt: TextView by lazy { itemView.findViewById<TextView>(R.id.designation_article)!! }
        val tvTypeOperation: TextView by lazy { itemView.findViewById<TextView>(R.id.operation)!! }
        val tvDateExp: TextView by lazy { itemView.findViewById<TextView>(R.id.date_expedition)!! }
        val tvNomClient: TextView by lazy { itemView.findViewById<TextView>(R.id.nom_client)!! }
        val tvSecteur: TextView by lazy { itemView.findViewById<TextView>(R.id.secteur)!! }
        val tvQuantity: TextView by lazy { itemView.findViewById<TextView>(R.id.nombre)!! }
        val viewCriticity: View by lazy { itemView.findViewById<View>(R.id.criticity_view)!! }
        val icComment: View by lazy { itemView.findViewById<View>(R.id.ic_comment)!! }
    }

    /**
     * Sets a custom item click listener for the adapter.
     *
     * @param itemClickListener The ItemClickListener to be set.
     */
    fun setItemClickListenerCustom(itemClickListener: ItemClickListener?){
        this.itemClickListener = itemClickListener
    }


}
