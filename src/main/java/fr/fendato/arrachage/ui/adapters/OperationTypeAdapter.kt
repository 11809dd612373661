package fr.fendato.arrachage.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.entities.OperationTypeWithLine

/**
 * Shows operation types as numbered steps, with one position highlighted as selected, starting at
 * the first row.
 */
class OperationTypeAdapter(val context: Context) :
    RecyclerView.Adapter<OperationTypeAdapter.ViewHolder>() {

    /** liste des éléments pour le recyclerView */
    private val operationTypeList = mutableListOf<OperationTypeWithLine>()

    /** position de l'élément sélectionné */
    private var selectedOperationTypePosition = 0

    private var itemClickListener: ItemClickListener? = null

    /** Interface pour permettre les interactions avec les éléments de la liste */
    interface ItemClickListener {
        fun onItemClickListener(selectedItem: OperationTypeWithLine)
    }

    /** classe qui permet de récupérer les id (des vues referencées) */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOperationTypeDesignation: TextView = view.findViewById(R.id.tv_step_label)
        val tvOperationTypeIndex: TextView = view.findViewById(R.id.tv_step_indice)
        val imgValidatedOperation: ImageView = view.findViewById(R.id.img_step_indice)
        val divider: View = view.findViewById(R.id.divider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.step_view, parent, false)
        return ViewHolder(view)
    }

    /** méthode qui retourne le nombre d'élément (la taille de la liste) */
    override fun getItemCount(): Int = operationTypeList.size

    /** méthode qui renvoie l'élément associé à une position spécifique */
    fun getItem(position: Int): OperationTypeWithLine = operationTypeList[position]

    /** Setter de la liste */
    fun submitList(list: List<OperationTypeWithLine>) {
        // The old count is read before clearing, so the removal notice covers exactly the rows the
        // RecyclerView still holds.
        val size = itemCount

        /* remove et add manuel avec les notifications du RecyclerView */
        operationTypeList.clear()
        notifyItemRangeRemoved(0, size)
        operationTypeList.addAll(list)
        notifyItemRangeInserted(0, operationTypeList.size)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only the last row hides its divider. Both states are set because holders are reused.
        if (position == itemCount -1)
            holder.divider.visibility = View.GONE
        else
            holder.divider.visibility = View.VISIBLE



        val item = getItem(position)
        val isValidated = with(OperationTypeWithLine) { item.isValidated() }

        // The index is 1-based: position 0 shows "1".
        holder.tvOperationTypeIndex.text = (position + 1).toString()
        holder.tvOperationTypeDesignation.text = item.operationType.operationDesignation

        // The position is captured at bind time. Clicking the already selected row does nothing,
        // and the listener does not move the highlight, so the caller must call
        // setSelectedOperationType.
        holder.itemView.setOnClickListener {
            if (selectedOperationTypePosition != position) {
                itemClickListener?.onItemClickListener(
                    getItem(position)
                )
            }
        }

        // Selected takes precedence over validated, so a validated row shows blue with its number
        // while selected. Every branch sets both index and image visibility so a reused holder
        // never keeps the other state.
        if (position == selectedOperationTypePosition) {

            holder.tvOperationTypeIndex.visibility = View.VISIBLE
            holder.imgValidatedOperation.visibility = View.GONE

            holder.tvOperationTypeDesignation.setTextColor(
                context.resources.getColor(
                    R.color.default_blue_500,
                    null
                )
            )

            holder.tvOperationTypeIndex.backgroundTintList =
                context.resources.getColorStateList(
                    R.color.default_blue_500,
                    null
                )

        } else {

            // Validated rows replace the number with a green check.
            if (isValidated) {

                holder.tvOperationTypeIndex.visibility = View.GONE
                holder.imgValidatedOperation.visibility = View.VISIBLE

                holder.tvOperationTypeDesignation.setTextColor(
                    context.resources.getColor(
                        R.color.green,
                        null
                    )
                )

                holder.imgValidatedOperation.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.ic_filled_check
                    )
                )


            } else {
                // Neither selected nor validated: grey number and label.
                holder.tvOperationTypeIndex.visibility = View.VISIBLE
                holder.imgValidatedOperation.visibility = View.GONE
                holder.tvOperationTypeIndex.backgroundTintList =
                    context.resources.getColorStateList(R.color.black_300, null)
                holder.tvOperationTypeDesignation.setTextColor(
                    context.resources.getColor(R.color.black_300, null)
                )

            }

        }
    }

    /** Setter pour l'élément sélectionné */
    fun setSelectedOperationType(pCurrentOperation: OperationTypeWithLine) {

        /* notification de la mise à jour de l'ancien élément (pour rafraichir son affichage) */
        notifyItemChanged(selectedOperationTypePosition)

        /* mise à jour de la position avec la nouvelle  */
        selectedOperationTypePosition = operationTypeList.indexOf(
            pCurrentOperation
        )

        /* notification de la mise à jour du nouvel élément sélectionné (pour rafraichir son affichage) */
        notifyItemChanged(selectedOperationTypePosition)
    }

    /**
     * Passing null makes row clicks do nothing.
     */
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

}
