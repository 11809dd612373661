package fr.fendato.arrachage.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock
import fr.fendato.arrachage.databinding.LotItemBinding

/**
 * Adapter for displaying a list of lot stocks in a RecyclerView.
 * Handles item click events and manages the list of AdvancedSearchLotStock items.
 */
class LotStockAdapter : RecyclerView.Adapter<LotStockAdapter.ViewHolder>() {

    /**
     * List of lot stocks.
     */
    private val lotStockList: ArrayList<AdvancedSearchLotStock> = arrayListOf()

    /**
     * Listener for item click events.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * Interface for handling item click events in the RecyclerView.
     */
    interface ItemClickListener {

        fun onItemClickListener(selectedItem: AdvancedSearchLotStock, position: Int)    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LotItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Adds a list of lot stocks to the existing list.
     */
    fun insertList(lotStocksToAdd: List<AdvancedSearchLotStock>) {
        // New items start at the old size. With 2 existing and 4 added, positions 2 to 5 are
        // notified.
        val sizeTemp = itemCount
        lotStockList.addAll(lotStocksToAdd)
        this.notifyItemRangeInserted(sizeTemp, lotStocksToAdd.size)
    }

    /**
     * Submits a new list of lot stocks to display in the RecyclerView.
     * Clears the existing list and notifies the adapter of the change.
     * @param pLotStockList The new list of lot stocks to display.
     * **/

    fun submitList(pLotStockList: List<AdvancedSearchLotStock>?) {
        // Read the size before clearing. itemCount follows lotStockList.size and would be 0
        // afterwards, leaving the removal notice empty.
        val sizeTemp = itemCount

        lotStockList.clear()
        this.notifyItemRangeRemoved(0, sizeTemp)

        // A null list leaves the adapter empty.
        if (pLotStockList != null) {
            insertList(pLotStockList)
        }
    }

    override fun getItemCount() = lotStockList.size

    private fun getItem(position: Int): AdvancedSearchLotStock {
        return lotStockList[position]
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentLotStock = lotStockList[position]
        holder.bind(currentLotStock) // Use ViewHolder's bind method
        holder.itemView.setOnClickListener {
            // The position is read at click time: a row leaving for a new search has none.
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION)
                itemClickListener?.onItemClickListener(getItem(clicked), clicked)
        }
    }

    /**
     * Sets the listener for item click events.
     */
    fun setItemClickListenerCustom(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * ViewHolder backed by the data-bound lot item layout.
     */
    class ViewHolder(val binding: LotItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(lot: AdvancedSearchLotStock) {
            // The layout's binding expressions read everything from this item, so no view is set
            // by hand.
            binding.item = lot
        }
    }

}
