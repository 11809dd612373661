/*
 * Shows a dialog where the user filters stock lots, pages through the matches and hands the tapped
 * lot back through onItemSelected. Each filter field writes one condition into a map keyed by
 * field name. getMoreLot joins the map's values into one filter string and sends it to the
 * activity's view model with a page size and an offset. The view model answers through its
 * LiveData, whose observer adds each page to the adapter and marks the list complete when a page
 * comes back short. The fields are filled from the given search filter at start and again on
 * reset.
 */
package fr.fendato.arrachage.ui.dialogs

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fr.fendato.arrachage.ContextApp
import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.dataobjects.LotStockSearchFilter
import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock
import fr.fendato.arrachage.data.entities.ArtPresentation
import fr.fendato.arrachage.data.entities.Depot
import fr.fendato.arrachage.data.entities.Emplacement
import fr.fendato.arrachage.data.entities.UniteVente
import fr.fendato.arrachage.databinding.DialogLotPickerBinding
import fr.fendato.arrachage.ui.OperationDetailsActivity
import fr.fendato.arrachage.ui.adapters.LotStockAdapter
import fr.fendato.arrachage.utils.DataState
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton
import fr.fendato.arrachage.utils.toast
import java.util.Locale

/**
 * Dialogue de recherche de lot
 *
 */
class LotPickerDialog(
    private val pContext: Context,
    private val appContext: ContextApp,
    private var lotStockSearch: LotStockSearchFilter,
    var onItemSelected: (AdvancedSearchLotStock, dialog: Dialog) -> Unit
) : Dialog(pContext) {
    private lateinit var binding: DialogLotPickerBinding
    /**
     * Set to true when a page returns fewer than stoLotsTakeLimit rows, and only the scroll
     * listener reads it, to stop loading past the end.
     */
    private var isAllStoLotsLoaded = false
    /**
     * Key is the filter field, value is its condition clause, so writing a key again replaces that
     * field's condition instead of adding a second one.
     */
    private val lotStockSearchHashMap = HashMap<String, Any>()
    /**
     * Used both as the page size sent to the service and as the threshold for deciding that no
     * more lots remain.
     */
    private val stoLotsTakeLimit = 20
    private var progressDialog = ProgressDialog(pContext)
    private val adapter = LotStockAdapter()
    /**
     * pContext must be an OperationDetailsActivity; any other Context throws ClassCastException
     * while the dialog is being built.
     */
    private val viewModel = (pContext as OperationDetailsActivity).viewModel


    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps do not close the dialog; only btnClose or the caller (through the
        // dialog passed to onItemSelected) can dismiss it.
        setCancelable(false)
        // databinding
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_lot_picker,
            null,
            false
        )

        setContentView(binding.root)

        val window = this.window
        val decorView = window!!.decorView
        // The window's default background is made transparent so only the layout's own background
        // shows.
        decorView.setBackgroundResource(android.R.color.transparent)

        progressDialog.setMessage("Chargement...")
        progressDialog.setCancelable(false)

        binding.appContext = this.appContext

        // observe hands a new observer the current value at once, so clearing it first keeps an
        // earlier picker's results from showing up; a null value matches none of the observer's
        // branches.
        viewModel.lotStockListLiveData.value = null

        // subscribeUI runs first so the adapter is attached and the search map is filled before
        // any result or request can arrive.
        subscribeUI()
        manageObservables()
    }

    private fun subscribeUI() {
        initSearchFields()
        binding.rvLots.adapter = adapter

        handleWidgetListeners()

    }

    private fun handleWidgetListeners() {
        binding.btnClose.setOnClickListener { dismiss() }

        binding.btnSearch.setOnClickListener {
            // Emptying the list makes adapter.itemCount 0, so the new search asks for its first
            // page at offset 0.
            adapter.submitList(null)
            getMoreLot()
        }

        binding.btnReinit.setOnClickListener {
            // Resetting rebuilds the conditions and refills the fields from lotStockSearch, but
            // leaves the lots already shown in the list.
            initSearchFields()
        }
        binding.rvLots.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the bottom is reached, and waiting for the
                // idle state loads one page per scroll gesture instead of one per scroll event.
                if (!binding.rvLots.canScrollVertically(1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE && !isAllStoLotsLoaded
                ) {
                    getMoreLot()
                }
            }
        })

        adapter.setItemClickListenerCustom(object : LotStockAdapter.ItemClickListener {
            override fun onItemClickListener(selectedItem: AdvancedSearchLotStock, position: Int) {
                // The dialog itself is passed along so the caller decides whether to dismiss it
                // after a selection.
                onItemSelected(selectedItem, this@LotPickerDialog)
            }
        })
    }

    /** A closed picker lets go of its observer, which would otherwise outlive it with the activity. */
    override fun onStop() {
        super.onStop()
        // removeObservers with an owner drops every observer that owner has on this LiveData, not
        // only the one this dialog added.
        viewModel.lotStockListLiveData.removeObservers(pContext as OperationDetailsActivity)
    }

    private fun manageObservables() {
        // On surveille le retour de l'observable
        viewModel.lotStockListLiveData.observe(pContext as OperationDetailsActivity) {
            // Loading shows the blocking progress dialog; Success and Error both hide it before
            // handling their data.
            if (it is DataState.Loading) {
                progressDialog.show()
            } else if (it is DataState.Success) {
                progressDialog.dismiss()

                val response = it.data?.body()
                // A Success whose body or data is null is an empty page.
                val lotStockList = response?.data ?: emptyList()
                // Tous les lots ont-ils déjà été chargés ?
                this.isAllStoLotsLoaded = lotStockList.size < this.stoLotsTakeLimit
                this.adapter.insertList(lotStockList)
                // The no-data message depends on the adapter's total, so it stays hidden when a
                // later page is empty but earlier pages filled the list.
                binding.tvNoData.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            } else if (it is DataState.Error) {
                progressDialog.dismiss()
                it.toast(pContext)
            }
        }
    }

    /**
     * Récupère la prochaine série de lots avec le filtre correspondant
     */
    private fun getMoreLot() {
        // Once initSearchFields has run, the five implicit entries keep the map non-empty, so the
        // null branch is not reached; HashMap does not keep insertion order, so the order of the
        // clauses in the string is not fixed.
        val lotStockSearchStr =
            if (lotStockSearchHashMap.size > 0) lotStockSearchHashMap.values.joinToString(" and ") else null

        // On interroge le service
        this.viewModel.getLotStockList(
            lotStockSearchStr,
            this.stoLotsTakeLimit,
            this.adapter.itemCount
        )
    }

    private fun initSearchFields() {
        // On initialise la hashmap des conditions de recherche
        this.lotStockSearchHashMap.clear()
        // La hashmap est initialisée avec des conditions implicites
        this.lotStockSearchHashMap["Stowait"] = "Stowait eq 0"
        this.lotStockSearchHashMap["Stooutofdate"] = "Stooutofdate eq 0"
        this.lotStockSearchHashMap["Stototalmode"] = "Stototalmode eq 0"
        this.lotStockSearchHashMap["Stoforecast"] = "Stoforecast eq 0"
        this.lotStockSearchHashMap["ArticleArtnotinlist"] = "ArticleArtnotinlist eq 0"

        //Liste deroulante Taille
        manageDropDow(
            binding.TIUniteVente,
            appContext.uniteVente,
            { tiUniteVente ->
                lotStockSearch.taille?.let { uniteVente ->
                    tiUniteVente.editText?.setText("${uniteVente}")
                    this.lotStockSearchHashMap["ArticleArtsize"] =
                        "ArticleArtsize eq '${uniteVente.unvCode}'"
                } ?: tiUniteVente.editText?.setText("")
                tiUniteVente.clearFocus()
            }
        ) { uniteVente: UniteVente? ->
            if (uniteVente != null && uniteVente.unvCode.isNotEmpty())
                this.lotStockSearchHashMap["ArticleArtsize"] =
                    "ArticleArtsize eq '${uniteVente.unvCode}'"
            else
                this.lotStockSearchHashMap.remove("ArticleArtsize")
        }


        manageDropDow(
            binding.TISite,
            appContext.depots,
            { tiDepot ->
                lotStockSearch.site?.let { site ->
                    tiDepot.editText?.setText("${site}")
                    this.lotStockSearchHashMap["Stodepot"] =
                        "Stodepot eq '${site.code}'"
                } ?: tiDepot.editText?.setText("")
                tiDepot.clearFocus()
            }
        ) { depot: Depot? ->
            if (depot != null && depot.code.isNotEmpty())
                this.lotStockSearchHashMap["Stodepot"] =
                    "Stodepot eq '${depot.code}'"
            else
                this.lotStockSearchHashMap.remove("Stodepot")
        }

        manageDropDow(
            binding.TISecteur,
            appContext.emplacement,
            { tiSecteur ->
                // No sector is preset: a reset empties the field along with its condition.
                tiSecteur.editText?.setText("")
                tiSecteur.clearFocus()
            }
        ) { emplacement: Emplacement? ->
            if (emplacement != null && emplacement.code.isNotEmpty())
                this.lotStockSearchHashMap["Stolocatemplacement"] =
                    "Stolocatemplacement eq '${emplacement.code}'"
            else
                this.lotStockSearchHashMap.remove("Stolocatemplacement")
        }

        manageDropDow(
            binding.TIPresentation,
            appContext.artPresentations,
            { tiPresentation ->
                lotStockSearch.presentation?.let { presentation ->
                    tiPresentation.editText?.setText("${presentation}")
                    this.lotStockSearchHashMap["ArticleArtpresentation"] =
                        "ArticleArtpresentation eq '${presentation.code}'"
                } ?: tiPresentation.editText?.setText("")
                tiPresentation.clearFocus()
            }
        ) { presentation: ArtPresentation? ->
            if (presentation != null && presentation.code.isNotEmpty())
                this.lotStockSearchHashMap["ArticleArtpresentation"] =
                    "ArticleArtpresentation eq '${presentation.code}'"
            else
                this.lotStockSearchHashMap.remove("ArticleArtpresentation")
        }

        mangeEditText(
            binding.TIEspece,
            { espèce: String ->
                val espèceUpper = espèce.lowercase(Locale.ROOT)
                this.lotStockSearchHashMap["ArticleArtspecies"] =
                    "contains(tolower(ArticleArtspecies),'${espèceUpper.replace(
                        "'",
                        "''"
                    )}')"
            },
            { tiEspèce ->
                lotStockSearch.espece?.let {
                    tiEspèce.editText?.setText(it)
                    val espèceUpper = it.lowercase(Locale.ROOT)
                    this.lotStockSearchHashMap["ArticleArtspecies"] =
                        "contains(tolower(ArticleArtspecies),'${espèceUpper.replace(
                            "'",
                            "''"
                        )}')"
                    tiEspèce.clearFocus()
                } ?: tiEspèce.editText?.setText("")
            }
        )

        mangeEditText(
            binding.TIGenre,
            { genre: String ->
                val genreUpper = genre.lowercase(Locale.ROOT)
                // Same building as the species condition, on the genre field: lowercased, quotes
                // doubled.
                this.lotStockSearchHashMap["ArticleArtsort"] =
                    "contains(tolower(ArticleArtsort),'${genreUpper.replace("'", "''")}')"
            },
            { tiGenre ->
                lotStockSearch.genre?.let {
                    tiGenre.editText?.setText(it)
                    val genreUpper = it.lowercase(Locale.ROOT)
                    this.lotStockSearchHashMap["ArticleArtsort"] =
                        "contains(tolower(ArticleArtsort),'${genreUpper.replace("'", "''")}')"
                    tiGenre.clearFocus()
                } ?: tiGenre.editText?.setText("")
            }
        )

        mangeEditText(
            binding.TIVariete,
            { variété: String ->
                val variétéUpper = variété.lowercase(Locale.ROOT)
                // Same building as the species condition, on the variety field.
                this.lotStockSearchHashMap["ArticleArtvariety"] =
                    "contains(tolower(ArticleArtvariety),'${variétéUpper.replace("'", "''")}')"
            },
            { tiVariété ->
                lotStockSearch.variety?.let {
                    tiVariété.editText?.setText(it)
                    val variétéUpper = it.lowercase(Locale.ROOT)
                    this.lotStockSearchHashMap["ArticleArtvariety"] =
                        "contains(tolower(ArticleArtvariety),'${variétéUpper.replace("'", "''")}')"
                    tiVariété.clearFocus()
                } ?: tiVariété.editText?.setText("")
            }
        )
    }

    /**
     * Branche une liste déroulante sur la liste fournie ; l'action reçoit null quand le champ est vidé
     */
    private fun <T> manageDropDow(
        textInputLayout: TextInputLayoutWithClearButton,
        listItems: List<T>,
        init: (TextInputLayoutWithClearButton) -> Unit = {},
        action: (T?) -> Unit
    ) {
        // This local adapter shadows the dialog's lot adapter and only serves the dropdown
        // suggestions.
        val adapter = ArrayAdapter(pContext, android.R.layout.simple_spinner_dropdown_item, listItems)
        // init runs before the adapter and listeners are attached, so its preset text neither
        // filters the list nor triggers the action.
        init(textInputLayout)
        // A null editText ends setup here; an editText that is not an AutoCompleteTextView throws
        // ClassCastException instead.
        val editText = textInputLayout.editText as AutoCompleteTextView? ?: return
        editText.setAdapter(adapter)
        // The position is in the list as filtered by the typed text, so the adapter gives the item.
        editText.setOnItemClickListener { _, _, position, _ ->
            action(adapter.getItem(position))
        }
        // Clearing through the layout's clear button calls the action with null, which removes
        // that field's condition.
        textInputLayout.onTextCleared = { action(null) }
    }

    private fun mangeEditText(
        textInputLayout: TextInputLayout,
        action: (String) -> Unit,
        init: (TextInputLayout) -> Unit = {},
        inputType: Int = InputType.TYPE_CLASS_TEXT
    ) {
        val editText = textInputLayout.editText ?: return
        // A reset comes here again: the watcher of the last pass goes first, so each field has one.
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // init runs before the watcher is added, so the preset text it writes does not call action
        // a second time.
        init(textInputLayout)
        editText.inputType = inputType
        // addTextChangedListener returns the watcher it creates; keeping it in the tag lets the
        // next pass remove it, so the tag is not free for other uses.
        editText.tag = editText.addTextChangedListener(afterTextChanged = { action(it.toString()) })
    }
}
