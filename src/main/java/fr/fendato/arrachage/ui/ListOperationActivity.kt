/*
 * Shows a paged list of preparation lines and lets the user filter, sort, hide depots and
 * emplacements, and validate several lines at once. Filter fields are built from the checked
 * search criteria by inflating numbered ViewStubs. Values typed or picked in those fields go into
 * pendingFilters, while expression filters (validation state, exclusions and a fixed default) go
 * into activeFilters. reloadPreparations sends both maps, the sort order from sortParams, pageSize
 * and the current item count as offset to the view model, and its preparations LiveData appends
 * each page to the adapter. A change of filters, sort or visible columns goes through
 * clearPreparations, which empties the adapter so the next request starts again at offset 0.
 */
package fr.fendato.arrachage.ui

import app.adapter.PreparationListAdapter
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import criteria.SearchCriterion
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListOperationBinding
import app.checklist.ChecklistDialog
import app.filters.GeneratedBaseActivity
import app.filters.LabelledArrayAdapter
import fr.fendato.arrachage.ContextApp
import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.dataobjects.SortItem
import fr.fendato.arrachage.data.entities.Depot
import fr.fendato.arrachage.data.entities.Emplacement
import fr.fendato.arrachage.data.entities.OperationType
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.data.entities.Preparation.Companion.toMultiValidationRequest
import fr.fendato.arrachage.ui.viewmodels.ListOperationsViewModel
import fr.fendato.arrachage.utils.DataState
import fr.fendato.arrachage.utils.getDateStringSQLFormat
import fr.fendato.arrachage.utils.toast
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class ListOperationActivity : GeneratedBaseActivity(0), ActionMode.Callback {

    /**
     * Supplies the choice lists used by the filter fields (depots, emplacement, orderStatuses and
     * others) and the saved search criteria, sort items and visible fields.
     */
    @Inject
    lateinit var contextApp: ContextApp

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView. Every helper that touches binding
     * (resetFilters, hideFilterPanel, bindOperationLines) must run after that assignment, or the
     * lateinit access throws.
     */
    private lateinit var binding: ListOperationBinding

    /**
     * The viewModels() delegate keeps the same view model for this activity across configuration
     * changes, so its LiveData fields outlive the views that observe them.
     */
    private val viewModel: ListOperationsViewModel by viewModels()

    /**
     * Builds the checklist from the saved search criteria. When it is validated, the filter fields
     * are rebuilt from the checked entries only. The choice is not saved here, so the next
     * onCreate starts again from contextApp's criteria.
     */
    fun showSettingsFilterDialog(view: View) {
        val list = viewModel.getSearchCriteriaItems(contextApp.getSearchCriteria()).toCollection(ArrayList())
        val title = getString(R.string.searchParameters)
        val dialog = ChecklistDialog(this, list, title, 10, 0)
        // The dialog passes back every item with its checked state; only the checked ones become
        // fields, in the order the dialog returns them.
        dialog.onValidate = { items ->
            bindOperationLines(items.filterTo(ArrayList()) { it.isChecked })
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Query expressions keyed by fixed names, so setting a key again replaces the earlier
     * expression. reloadPreparations joins the values with " and ". Because this is a HashMap, the
     * order of the joined terms is not fixed.
     */
    private val activeFilters = hashMapOf<String, String>()
    /**
     * Values of the filter fields keyed by criterion name, or by name plus _FROM or _TO for dates.
     * reloadPreparations sends them as separate parameters, not as part of the expression string.
     */
    private val pendingFilters = hashMapOf<String, Any>()
    /**
     * Page length sent with each request. A page shorter than this is also what marks the last
     * page.
     */
    private val pageSize = 50

    // ---------------------------------------------------------------------
    // CHARGEMENT DES DONNÉES ET AFFICHAGE
    // ---------------------------------------------------------------------

    /**
     * Construit un champ de filtre pour chacun des critères de recherche cochés.
     */
    private fun bindOperationLines(item: List<GroupedCheckBoxItem<*>>) {
        operationType = null
        // Clears the subtitle shown in the custom action bar view.
        subtitleView?.text = null
        // Each call builds a fresh set of stubs. A ViewStub can be inflated only once, and
        // inflating it removes it from its parent, so reusing the old content would leave no stubs
        // to fill.
        binding.llContainer.removeAllViews()
        val content = layoutInflater.inflate(
            R.layout.operation_filter_view_content, null
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        binding.llContainer.addView(content)
        // Index of the next free stub. Positions 0 to 11 exist (see findStubById). After that,
        // null is returned and the bind helpers add nothing, so criteria beyond the twelfth stub
        // get no field.
        var stubCounter = 0

        for (criterionItem in item) {
            // The checklist values must be SearchCriterion entries; any other type makes this cast
            // throw.
            val criterion = criterionItem.value as SearchCriterion
            when (criterion) {
                // Numeric keyboard with no length limit. Each text change stores the text under
                // "ORDER_NUMBER", and an empty field removes the key.
                SearchCriterion.ORDER_NUMBER -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, valueType = InputType.TYPE_CLASS_NUMBER
                )

                // The customer field is bound inline because each keystroke triggers a server
                // search, and only a picked suggestion becomes the filter value. The typed text
                // itself is never stored in pendingFilters.
                SearchCriterion.CUSTOMER -> {
                    val stub = findStubById(content, stubCounter)
                    if (stub != null) {
                        stub.layoutResource = R.layout.operation_filter_view_list_select
                        val stubView = stub.inflate()
                        val textInputLayout =
                            stubView.findViewById<TextInputLayoutWithClearButton>(R.id.til_list_select)!!
                        textInputLayout.hint = criterionItem.label
                        textInputLayout.editText?.inputType = InputType.TYPE_CLASS_TEXT
                        val autoComplete = textInputLayout.editText as AutoCompleteTextView
                        // Picking a suggestion rewrites the field text, which fires this callback
                        // too. isPerformingCompletion is true during that rewrite, so a pick does
                        // not start a new search for the chosen label.
                        autoComplete.doAfterTextChanged { text ->
                            if (!autoComplete.isPerformingCompletion) {
                                viewModel.search(criterion, text?.toString())
                            }
                        }
                        // Stores the chosen customer object. reloadPreparations later sends its
                        // toString().
                        autoComplete.setOnItemClickListener { parent, _, position, _ ->
                            updateFilterParam(criterion.name, parent.getItemAtPosition(position))
                        }
                        // The clear button removes the customer from pendingFilters through
                        // updateFilterParam(name, null).
                        textInputLayout.onTextCleared = { updateFilterParam(criterion.name, null) }
                        // Each emission replaces the adapter and opens the drop-down, so every
                        // search result is shown as soon as it arrives. The observer of the field
                        // this one replaces goes first.
                        viewModel.customers.removeObservers(this)
                        viewModel.customers.observe(this) { customers ->
                            autoComplete.setAdapter(
                                LabelledArrayAdapter(this, { it.toString() }, { null }, customers)
                            )
                            autoComplete.showDropDown()
                        }
                    }
                }

                // Free text limited to 8 characters by bindTextStub's LengthFilter.
                SearchCriterion.ARTICLE_CODE -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, 8
                )

                SearchCriterion.LOT_CODE -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, 8
                )

                // Free text limited to 255 characters.
                SearchCriterion.ARTICLE_DESIGNATION -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, 255
                )

                SearchCriterion.ORDER_REFERENCE -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, 255
                )

                // FILTRE : Préparation du / Préparation au
                SearchCriterion.PREPARATION_DATE -> {
                    // A date criterion fills two consecutive stubs. The lower bound is stored
                    // under "PREPARATION_DATE_FROM" and the upper bound under
                    // "PREPARATION_DATE_TO", each as a Date until reloadPreparations formats it.
                    bindDateStub(
                        findStubById(content, stubCounter), criterionItem, "Préparation du",
                        { updateFilterParam("${criterion.name}_FROM", it) }, {}
                    )
                    // This extra step, plus the loop's own increment, makes a date criterion use
                    // two positions. For example, dates at position 4 take stubs 4 and 5, and the
                    // next criterion starts at 6.
                    stubCounter++
                    bindDateStub(
                        findStubById(content, stubCounter), criterionItem, "Préparation au",
                        { updateFilterParam("${criterion.name}_TO", it) }, {}
                    )
                }

                // FILTRE : Expédition du / Expédition au
                SearchCriterion.EXPEDITION_DATE -> {
                    // Same two-stub layout as the preparation dates, stored under
                    // "EXPEDITION_DATE_FROM" and "EXPEDITION_DATE_TO".
                    bindDateStub(
                        findStubById(content, stubCounter), criterionItem, "Expédition du",
                        { updateFilterParam("${criterion.name}_FROM", it) }, {}
                    )
                    stubCounter++
                    bindDateStub(
                        findStubById(content, stubCounter), criterionItem, "Expédition au",
                        { updateFilterParam("${criterion.name}_TO", it) }, {}
                    )
                }

                // Read-only pick list: valueType keeps bindListStub's TYPE_NULL, so focus opens
                // the list at once. The picked status object is stored, and the clear button
                // stores null, which removes the key.
                SearchCriterion.OPERATION_STATE -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.orderStatuses,
                    isClearButtonVisible = true,
                    labelOf = { it.toString() }, descriptionOf = { null },
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.ORDER_LINE_NUMBER -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, valueType = InputType.TYPE_CLASS_NUMBER
                )

                // Typed field limited to 3 characters, with contextApp.uniteVente as suggestions.
                // The filter holds the field text through onTextChanged, not the picked object,
                // because onItemSelected keeps its empty default.
                SearchCriterion.VARIETY -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.uniteVente,
                    true, 3, InputType.TYPE_CLASS_TEXT,
                    { it.toString() }, { null },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                // Pick list over contextApp.operationTypes that stores the picked object, in the
                // same way as OPERATION_STATE.
                SearchCriterion.FAMILY -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.operationTypes,
                    isClearButtonVisible = true,
                    labelOf = { it.toString() }, descriptionOf = { null },
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.SIZE -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.artPresentations,
                    true, 4, InputType.TYPE_CLASS_TEXT,
                    { it.toString() }, { null },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.PLOT -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.ARTICLE -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.artFamilies,
                    true, 8, InputType.TYPE_CLASS_TEXT,
                    { it.toString() }, { null },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                // Fixed labels. The picked string is stored as is, so "Tous" is sent like the
                // others; only the clear path removes the key, and this field's clear button is
                // hidden by default.
                SearchCriterion.STOCK_ALERT -> bindListStub(
                    findStubById(content, stubCounter), criterionItem,
                    listOf("Tous", "Inquiétant/Critique", "Critique"),
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                // Yes/no pick list with the same behaviour as STOCK_ALERT: the label string itself
                // is stored.
                SearchCriterion.PRINTED -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, listOf("Tous", "Oui", "Non"),
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.LABELLED -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, listOf("Tous", "Oui", "Non"),
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.PREPARED -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, listOf("Tous", "Oui", "Non"),
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.SHIPPED -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, listOf("Tous", "Oui", "Non"),
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.INVOICED -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, listOf("Tous", "Oui", "Non"),
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                // Typed field limited to 3 characters over contextApp.ordCriteria1s. The text, not
                // a picked object, goes into the filter.
                SearchCriterion.HEIGHT -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.ordCriteria1s,
                    true, 3, InputType.TYPE_CLASS_TEXT,
                    { it.toString() }, { null },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.CONDITIONING -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.ordCriteria2s,
                    true, 3, InputType.TYPE_CLASS_TEXT,
                    { it.toString() }, { null },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.CONTAINER -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.ordCriteria3s,
                    true, 3, InputType.TYPE_CLASS_TEXT,
                    { it.toString() }, { null },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.QUALITY -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.carriers,
                    true, 3, InputType.TYPE_CLASS_TEXT,
                    { it.toString() }, { null },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                // The numeric keyboard allows a sign and a decimal point. The text is stored
                // unparsed.
                SearchCriterion.QUANTITY -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) },
                    valueType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                )

                // Suggestions show the depot code as label and its designation as description, and
                // the filter keeps the field text.
                SearchCriterion.DEPOT -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.depots,
                    true, 3, InputType.TYPE_CLASS_TEXT,
                    { it.code }, { it.designation },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                // Same as DEPOT but over contextApp.emplacement, with room for 10 characters.
                SearchCriterion.EMPLACEMENT -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.emplacement,
                    true, 10, InputType.TYPE_CLASS_TEXT,
                    { it.code }, { it.designation },
                    onTextChanged = { updateFilterParam(criterion.name, it) }
                )

                // Pick list over contextApp.softUsers that stores the picked object.
                SearchCriterion.CUSTOMER_TYPE -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, contextApp.softUsers,
                    isClearButtonVisible = true,
                    labelOf = { it.toString() }, descriptionOf = { null },
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.URGENT -> bindListStub(
                    findStubById(content, stubCounter), criterionItem, listOf("Tous", "Oui", "Non"),
                    onItemSelected = { updateFilterParam(criterion.name, it) }
                )

                // Free text limited to 15 characters with the text keyboard.
                SearchCriterion.ROW -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, 15, InputType.TYPE_CLASS_TEXT
                )

                SearchCriterion.COLUMN -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, 15, InputType.TYPE_CLASS_TEXT
                )

                SearchCriterion.NOTE -> bindTextStub(
                    findStubById(content, stubCounter), criterionItem,
                    { updateFilterParam(criterion.name, it) }, 255, InputType.TYPE_CLASS_TEXT
                )

                // The search action reads the current field text back from pendingFilters. For
                // example, typing "ros" stores "ros", and tapping the end icon calls
                // viewModel.search(SPECIES, "ros"). An empty field has no key, so the search gets
                // null.
                SearchCriterion.SPECIES -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.speciesResults,
                    { updateFilterParam(criterion.name, it) }
                )

                // Same search pattern; results arrive through viewModel.genusResults and appear
                // only after a tap on the end icon.
                SearchCriterion.GENUS -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.genusResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.CULTIVAR -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.cultivarResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.RANGE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.rangeResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.COLOR -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.colorResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.FLOWERING -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.floweringResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.FOLIAGE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.foliageResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.EXPOSURE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.exposureResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.HARDINESS -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.hardinessResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.USAGE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.usageResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.BRAND -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.brandResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.LABEL -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.labelResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.POT -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.potResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.TRAY -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.trayResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.PALLET -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.palletResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.CARRIER -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.carrierResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.ROUTE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.routeResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.ZONE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 3,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.zoneResults,
                    { updateFilterParam(criterion.name, it) }
                )

                // Code search fields allow 8 characters instead of 3.
                SearchCriterion.PRODUCER_CODE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 8,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.producerCodeResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.GARDEN_CENTER_CODE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 8,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.gardenCenterCodeResults,
                    { updateFilterParam(criterion.name, it) }
                )

                SearchCriterion.SUPPLIER_CODE -> bindSearchStub(
                    findStubById(content, stubCounter), criterionItem, 8,
                    { viewModel.search(criterion, pendingFilters[criterion.name]?.toString()) },
                    { it.toString() }, { null }, viewModel.supplierCodeResults,
                    { updateFilterParam(criterion.name, it) }
                )

                else -> {}
            }
            // One step per criterion, including criteria that fall into the else branch. Such a
            // criterion leaves its stub uninflated but still uses up a position.
            stubCounter++
        }
    }

    // Une valeur nulle ou vide retire le paramètre du filtre
    private fun updateFilterParam(key: String, value: Any?) {
        // For example, "" and null remove the key, while "12" or a Date is stored. Objects are
        // tested through their toString(), so one whose text is empty is also removed.
        if (value == null || value.toString().isEmpty()) {
            pendingFilters.remove(key)
        } else {
            pendingFilters[key] = value
        }
    }

    /**
     * "Oui" / "Non" filtrent les lignes validées / non validées,
     * null ou "Toutes" retirent le filtre.
     */
    private fun updateValidationFilter(param: String?) {
        // Only the three labels of the validation list and null are handled. Any other text, such
        // as the empty field read by resetFilters at start-up, leaves the current expression
        // untouched.
        when (param) {
            "Oui" -> {
                activeFilters["FILTER_OPERATION_VALIDER"] = "Oplvalidate ne null "
            }

            "Non" -> {
                activeFilters["FILTER_OPERATION_VALIDER"] = "Oplvalidate eq null"
            }

            "Toutes", null -> {
                activeFilters.remove("FILTER_OPERATION_VALIDER")
            }
        }
    }

    /**
     * Also puts back the list title that the filter button replaced with the "choose parameters"
     * text.
     */
    private fun hideFilterPanel() {
        if (binding.llFilter.isVisible) {
            titleView?.setText(R.string.title_list_operation)
            binding.llFilter.isVisible = false
        }
    }

    private fun updateDepotFilter(items: List<GroupedCheckBoxItem<*>>) {
        // Checked items must hold Depot values or the cast throws. Only their codes are used.
        val ids = items.filter { it.isChecked }.map { (it.value as Depot).code }
        when {
            // For example, checked codes A1 and B2 give "not(OrderLineLotStockStodepot in
            // ('A1','B2'))". With nothing checked, the key is removed and no depot is excluded.
            ids.isNotEmpty() -> {
                activeFilters["FILTER_DEPOT_TO_EXCLUDE"] =
                    "not(OrderLineLotStockStodepot in ${
                    ids.joinToString(
                        ",", "(", ")"
                    ) { addStringQuotes(it) }
                })"
            }

            else -> activeFilters.remove("FILTER_DEPOT_TO_EXCLUDE")
        }
    }

    private fun updateEmplacementFilter(items: List<GroupedCheckBoxItem<*>>) {
        // Same pattern as updateDepotFilter for Emplacement codes, under its own key, so both
        // exclusions can be active together.
        val ids = items.filter { it.isChecked }.map { (it.value as Emplacement).code }
        when {
            ids.isNotEmpty() -> {
                activeFilters["FILTER_EMP_TO_EXCLUDE"] =
                    "not(OrderLineLotStockStolocatemplacement in ${
                        ids.joinToString(
                            ",", "(", ")"
                        ) { addStringQuotes(it) }
                    })"
            }

            else -> activeFilters.remove("FILTER_EMP_TO_EXCLUDE")
        }
    }

    /**
     * Order matters. Clearing empties both maps, the default expression is added back, and only
     * then is the validation choice re-read from the TILopve field, so a "Oui" or "Non" already
     * shown there is not lost.
     */
    private fun resetFilters() {
        // EFFACER TOUS LES FILTRES EN ATTENTE
        pendingFilters.clear()
        // EFFACER TOUS LES FILTRES ACTIFS
        activeFilters.clear()
        // AJOUTER LE FILTRE PAR DÉFAUT
        activeFilters["FILTER_ORD_EFFICTIVE_EXP_DATE"] = "OrderOrdeffectiveexpdate eq null"

        // RÉAPPLIQUER LE FILTRE DE VALIDATION SAISI
        updateValidationFilter(
            binding.TILopve.editText?.text?.toString()
        )
    }

    /**
     * Field name mapped to direction. A LinkedHashMap keeps insertion order, so the sort priority
     * sent to the server follows the order of the checked items.
     */
    private val sortParams = linkedMapOf<String, String>()

    /**
     * Rebuilds the sort from scratch. With nothing checked, sortParams stays empty and
     * reloadPreparations sends null for the sort.
     */
    private fun updateSortOrder(item: List<GroupedCheckBoxItem<*>>) {
        sortParams.run {
            clear()
            item.filter { it.isChecked }.takeIf { it.isNotEmpty() }?.forEach {
                val sort = it.value as SortItem
                // The enum constant's name is sent as the direction, for example "ASC" if that is
                // the constant's name.
                val direction = sort.sortType.name
                // The position of the sort field in its enum chooses the server field name.
                // Reordering that enum changes which column each entry sorts on.
                when (sort.sortItem.ordinal) {
                    0 -> {
                        this@run["OrderOrdnoorder"] = direction
                    }

                    1 -> {
                        this@run["OrderLineOdlarrangement"] = direction
                    }

                    2 -> {
                        this@run["OrderLineOdlartdesign"] = direction
                    }

                    3 -> {
                        this@run["Oploperationtype"] = direction
                    }

                    4 -> {
                        this@run["OrderOrdexpedate"] = direction
                    }

                    5 -> {
                        this@run["OrderCustomerCusname"] = direction
                    }

                    6 -> {
                        this@run["OrderLineLotStockStolocatemplacement"] = direction
                    }

                    7 -> {
                        this@run["OrderLineOdlnumeric01"] = direction
                    }

                    8 -> {
                        this@run["OrderLineOdlhortipassarticleproducteur"] = direction
                    }

                    9 -> {
                        this@run["OrderLineOdlhortipassarticlejardinerie"] = direction
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * For example, A1 becomes 'A1' for the in (...) lists of the exclusion filters.
     */
    private fun addStringQuotes(code: String): String {
        return "'$code'"
    }

    /**
     * Inflates a plain text filter field into the stub. A null stub (all twelve positions used)
     * makes this a no-op.
     */
    private fun bindTextStub(
        stub: ViewStub?,
        item: GroupedCheckBoxItem<*>,
        onTextChanged: (String?) -> Unit,
        maxSize: Int? = null,
        valueType: Int = InputType.TYPE_CLASS_TEXT
    ) {
        if (stub != null) {
            // Text fields reuse the date layout and its til_date field; only bindDateStub adds the
            // picker behaviour.
            stub.layoutResource = R.layout.operation_filter_view_date
            val view = stub.inflate()
            val textInputLayout = view.findViewById<View>(R.id.til_date) as TextInputLayout
            textInputLayout.hint = item.label
            textInputLayout.editText?.inputType = valueType
            if (maxSize != null) {
                // Setting filters replaces any input filters the layout defined, leaving only the
                // length limit.
                textInputLayout.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxSize))
            }
            // Reports on every text change, so pendingFilters always follows the field text.
            textInputLayout.editText?.doAfterTextChanged { onTextChanged(it?.toString()) }
        }
    }

    /**
     * Inflates a field backed by a fixed list and passes all behaviour to bindSearchField. Callers
     * choose between storing the picked object (onItemSelected) and storing the text
     * (onTextChanged).
     */
    private fun <T> bindListStub(
        stub: ViewStub?,
        item: GroupedCheckBoxItem<*>,
        items: List<T>,
        isClearButtonVisible: Boolean = false,
        maxSize: Int? = null,
        valueType: Int = InputType.TYPE_NULL,
        labelOf: (T) -> String = { it.toString() },
        descriptionOf: (T) -> String? = { null },
        onItemSelected: (T?) -> Unit = {},
        onTextChanged: (String?) -> Unit = {},
        configure: (TextInputLayoutWithClearButton) -> Unit = {}
    ) {
        if (stub == null) {
            return
        }
        stub.layoutResource = R.layout.operation_filter_view_list_select
        val view = stub.inflate()
        // The list layout must contain til_list_select of type TextInputLayoutWithClearButton, or
        // the !! throws.
        val textInputLayout = view.findViewById<TextInputLayoutWithClearButton>(R.id.til_list_select)!!
        bindSearchField(
            textInputLayout, item.label, maxSize, items, isClearButtonVisible, valueType,
            labelOf, descriptionOf, onItemSelected, onTextChanged, configure
        )
    }

    /**
     * Inflates a field whose suggestions come from a server search. The search runs only when the
     * end icon is tapped, and its results arrive through the given LiveData.
     */
    private fun <T> bindSearchStub(
        stub: ViewStub?,
        item: GroupedCheckBoxItem<*>,
        maxSize: Int,
        onSearch: () -> Unit,
        labelOf: (T) -> String,
        descriptionOf: (T) -> String?,
        results: LiveData<List<T>>,
        onTextChanged: (String?) -> Unit,
        onItemSelected: (T?) -> Unit = {}
    ) {
        if (stub == null) {
            return
        }
        stub.layoutResource = R.layout.operation_filter_view_list_select
        val view = stub.inflate()
        val textInputLayout = view.findViewById<TextInputLayoutWithClearButton>(R.id.til_list_select)!!
        textInputLayout.hint = item.label
        textInputLayout.setIsClearButtonVisible(true)
        val autoComplete = textInputLayout.editText as AutoCompleteTextView
        autoComplete.inputType = InputType.TYPE_CLASS_TEXT
        autoComplete.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxSize))
        // A click only drops the focus. The chosen text reaches the filter through the
        // doAfterTextChanged callback set at the end, since the field text changes.
        autoComplete.setOnItemClickListener { parent, _, _, _ -> parent.clearFocus() }
        // Clearing resets both callbacks. Callers pass updateFilterParam as onTextChanged, so the
        // key is removed from pendingFilters.
        textInputLayout.onTextCleared = {
            onItemSelected(null)
            onTextChanged(null)
        }
        // les résultats ne s'affichent qu'après une recherche lancée par l'icône de fin
        var isSearchRequested = false
        textInputLayout.setEndIconDrawable(android.R.drawable.ic_popup_sync)
        textInputLayout.setEndIconOnClickListener {
            isSearchRequested = true
            onSearch()
        }
        // Focus opens the drop-down with whatever adapter was set last. Before any search, no
        // adapter is set.
        autoComplete.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (v as AutoCompleteTextView).showDropDown()
            }
        }
        // LiveData hands its latest value to a new or restarted observer. The flag makes sure only
        // a result that follows a tap on the end icon replaces the adapter and opens the list. The
        // flag is reset before showing, so a second emission with no new tap is ignored. The
        // observer of the field this one replaces goes first.
        results.removeObservers(this)
        results.observe(this) { list ->
            if (isSearchRequested) {
                isSearchRequested = false
                autoComplete.setAdapter(LabelledArrayAdapter(this, labelOf, descriptionOf, list))
                autoComplete.showDropDown()
            }
        }
        autoComplete.doAfterTextChanged { onTextChanged(it?.toString()) }
    }

    // FONCTION QUI GERE L'ACTION D'UN FILTRE CONTENANT DES DATES.

    private fun bindDateStub(
        stub: ViewStub?,
        item: GroupedCheckBoxItem<*>,
        hint: String,
        callback: (Date?) -> Unit,
        configure: (TextInputLayout) -> Unit
    ) {
        // Inflates a read-only date field. Tapping it opens a date picker, and the chosen Date, or
        // null after clearing, goes to the callback.
        if (stub != null) {
            stub.layoutResource = R.layout.operation_filter_view_date
            val view = stub.inflate()
            view.findViewById<TextInputLayout>(R.id.til_date)!!.apply {
                val edit = this.editText
                if (edit != null) {
                    // configure runs before the hint and end icon are set, so those lines
                    // overwrite anything it set for them.
                    configure(this)
                    this.hint = hint
                    this.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    this.setEndIconDrawable(R.drawable.ic_clear)
                    // The clear icon empties the text and reports null, which removes the date
                    // from pendingFilters.
                    this.setEndIconOnClickListener { edit.text = null; callback(null) }
                    val layout = this
                    edit.apply {
                        // TYPE_NULL hides the keyboard, so the date can only be set through the
                        // picker or cleared with the icon.
                        inputType = InputType.TYPE_NULL
                        // Focus alone does not trigger the click listener, so the first tap that
                        // focuses the field also opens the picker through performClick.
                        setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                edit.performClick()
                            }
                        }
                        setOnClickListener {
                            // The picker opens on today's date, not on the date already in the
                            // field. Only year, month and day are set afterwards, so the Date
                            // keeps the current time of day.
                            val calendar = Calendar.getInstance()
                            DatePickerDialog(
                                this@ListOperationActivity,
                                { _, year, month, dayOfMonth ->
                                    calendar.set(year, month, dayOfMonth)
                                    // The field shows the date in the device's default format,
                                    // while the callback gets the Date itself, which
                                    // reloadPreparations turns into yyyy-MM-dd.
                                    layout.editText?.setText(DateFormat.getDateInstance().format(calendar.time))
                                    callback(calendar.time)
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by bindListStub and the validation field TILopve. It sets up the hint, length limit,
     * fixed adapter, selection and clear callbacks, and the opening of the list on focus.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> bindSearchField(
        textInputLayout: TextInputLayoutWithClearButton,
        hint: String,
        maxSize: Int?,
        items: List<T>,
        isClearButtonVisible: Boolean,
        valueType: Int,
        labelOf: (T) -> String,
        descriptionOf: (T) -> String?,
        onItemSelected: (T?) -> Unit,
        onTextChanged: (String?) -> Unit,
        configure: (TextInputLayoutWithClearButton) -> Unit
    ) {
        textInputLayout.hint = hint
        textInputLayout.setIsClearButtonVisible(isClearButtonVisible)
        // Runs before the adapter and listeners below are set, so those lines replace any adapter
        // or listener it installs.
        configure(textInputLayout)
        val autoComplete = textInputLayout.editText as AutoCompleteTextView
        autoComplete.inputType = valueType
        if (maxSize != null) {
            autoComplete.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxSize))
        }
        autoComplete.setAdapter(LabelledArrayAdapter(this, labelOf, descriptionOf, items))
        // The adapter holds the items list, so the item at the clicked position is cast back to T
        // unchecked.
        autoComplete.setOnItemClickListener { parent, _, position, _ ->
            onItemSelected(parent.getItemAtPosition(position) as T)
        }
        // The clear button reports null through onItemSelected only. onTextChanged still runs
        // through the text change that clearing causes.
        textInputLayout.onTextCleared = { onItemSelected(null) }
        autoComplete.doAfterTextChanged { onTextChanged(it?.toString()) }
        // un champ sans saisie clavier ouvre directement la liste
        autoComplete.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && valueType == InputType.TYPE_NULL) {
                (v as AutoCompleteTextView).showDropDown()
            }
        }
    }

    /**
     * Empties the list and loads the first page again. Every change of filters, sort or columns
     * ends here.
     */
    private fun clearPreparations() {
        listPreparationsAdapter.run {
            val size = items.size
            items.clear()
            // The size is read before clearing, so the removal notice covers the rows the
            // RecyclerView still shows.
            notifyItemRangeRemoved(0, size)
        }
        // items is now empty, so reloadPreparations requests offset 0.
        reloadPreparations()
    }

    /**
     * Maps a position to one of the twelve stub ids of the filter content layout. Positions
     * outside 0 to 11 give null, which the bind helpers treat as "no room".
     */
    private fun findStubById(view: View, positionId: Int): ViewStub? {
        return when (positionId) {
            0 -> view.findViewById(R.id.stubFilter0)
            1 -> view.findViewById(R.id.stubFilter1)
            2 -> view.findViewById(R.id.stubFilter2)
            3 -> view.findViewById(R.id.stubFilter3)
            4 -> view.findViewById(R.id.stubFilter4)
            5 -> view.findViewById(R.id.stubFilter5)
            6 -> view.findViewById(R.id.stubFilter6)
            7 -> view.findViewById(R.id.stubFilter7)
            8 -> view.findViewById(R.id.stubFilter8)
            9 -> view.findViewById(R.id.stubFilter9)
            10 -> view.findViewById(R.id.stubFilter10)
            11 -> view.findViewById(R.id.stubFilter11)
            else -> null
        }
    }

    // ---------------------------------------------------------------------

    companion object {
        const val defaultMode = 0
    }

    private var operationType: OperationType? = null

    private lateinit var progressDialog: ProgressDialog
    /**
     * Non-null while the selection ActionMode is open. notifyAdapter uses it to decide whether to
     * start a new mode, and toggleSelection uses it to update the counter.
     */
    private var actionMode: ActionMode? = null

    /**
     * Created in onCreate before any listener or observer uses it.
     */
    private lateinit var listPreparationsAdapter: PreparationListAdapter
    /**
     * Separate from the adapter's own selectionMode. The preparations observer sets it when a page
     * is shorter than pageSize, and the scroll listener then stops asking for more pages.
     */
    private var selectionMode: Boolean = false

    /**
     * Views of the custom action bar layout; both stay null if the activity has no support action
     * bar.
     */
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    /**
     * The default back behaviour runs only after confirmation, so super is not called directly
     * here, which is why the lint check is suppressed. Cancel keeps the activity open.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.exitOperationtitle)
            .setMessage(R.string.exitOperationtxt)
            .setPositiveButton(android.R.string.ok) { _, _ -> callSuperOnBackPressed() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }

    /**
     * Runs the default back handling, which normally finishes the activity.
     */
    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    // ---------------------------------------------------------------------
    // MODE SÉLECTION MULTIPLE
    // ---------------------------------------------------------------------
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // Only the multi-validation menu entry is handled; returning false for others leaves them
        // to the system.
        return when (item?.itemId) {
            R.id.action_multi_validation -> {
                // Turns each selected adapter position into a validation request. The result
                // arrives through multiValidatedPreparations, not through this call.
                val items = listPreparationsAdapter.selectedPositions.map {
                    listPreparationsAdapter.items[it].toMultiValidationRequest()
                }
                viewModel.setMultiValidation(items)
                true
            }

            else -> false
        }
    }

    /**
     * Adds or removes a position from the adapter's selection, redraws only that row, and updates
     * the counter in the action mode's custom view.
     */
    private fun toggleSelection(position: Int) {
        val selectedPositions = listPreparationsAdapter.selectedPositions
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        listPreparationsAdapter.notifyItemChanged(position)
        // For example, three selected rows show " 3 sélectionné(s)".
        actionMode?.customView?.findViewById<TextView>(R.id.tv)?.text =
            " ${listPreparationsAdapter.selectedPositions.size} sélectionné(s)"
    }

    // ---------------------------------------------------------------------
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning true lets the action mode start with the multi-validation menu.
        mode?.menuInflater?.inflate(R.menu.menu_multi_validation, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // false tells the framework the menu was not changed.
        return false

    }

    // ---------------------------------------------------------------------
    override fun onDestroyActionMode(mode: ActionMode?) {
        // Ends selection: the adapter leaves selection mode and forgets all positions. The next
        // notifyAdapter call starts a new action mode.
        actionMode = null
        listPreparationsAdapter.selectionMode = false
        listPreparationsAdapter.selectedPositions.clear()
        // Any row may have shown a selected state, so all rows are redrawn.
        listPreparationsAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 99 with RESULT_OK is handled. The updated Preparation comes back as a
        // serializable extra.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            val preparation = data?.getSerializableExtra("OperationLineUpdatedBundle") as Preparation?
            if (preparation != null) {
                // A row is matched on order number, order line number and operation type together;
                // a line absent from the loaded pages is ignored.
                val index = listPreparationsAdapter.items.indexOfFirst {
                    it.orderOrdnoorder == preparation.orderOrdnoorder &&
                        it.orderLineOdlnoorderline == preparation.orderLineOdlnoorderline &&
                        it.typeOperationCode == preparation.typeOperationCode
                }
                if (index != -1) {
                    if (index > listPreparationsAdapter.items.size - 1) {
                        return
                    }
                    listPreparationsAdapter.items[index] = preparation
                    listPreparationsAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    // ---------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects contextApp here, before any use below.
        super.onCreate(savedInstanceState)
        // DIALOGUE
        progressDialog = ProgressDialog(this).apply {
            setMessage("Chargement...")
            setCancelable(false)
        }
        // BARRE D'OUTILS
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // The standard title is hidden just below; the visible title is titleView in the custom
        // bar.
        title = getString(R.string.title_list_operation)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The custom layout supplies tv as title and tvs as subtitle.
        supportActionBar?.setCustomView(R.layout.app_bar_search)

        titleView = supportActionBar?.customView?.findViewById(R.id.tv)
        titleView?.setText(R.string.title_list_operation)

        subtitleView = supportActionBar?.customView?.findViewById(R.id.tvs)

        // ADAPTER LISTE PRÉPARATIONS
        listPreparationsAdapter = PreparationListAdapter(this, contextApp).apply()
        {
            // Columns shown at start come from the saved visible fields, keeping only the checked
            // ones.
            val defaultTypes =
                viewModel.bindingFilterCriteriaDefaultTypes(contextApp.getVisibleFieldItems())
                    .filter { it.isChecked }
            setCheckedItems(defaultTypes)
        }

        // Must come before resetFilters, which reads binding.TILopve.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_operation)

        // At this point TILopve is still empty, so updateValidationFilter gets "" and adds
        // nothing. activeFilters then holds only the default expression.
        resetFilters()

        // Applies the saved sort before the first load.
        updateSortOrder(viewModel.getSortItems(contextApp.getSortItems()))

        // FILTRE DEPOTS & EMPLACEMENTS À EXCLURE
        updateDepotFilter(
            (
                contextApp.depots.map {
                    // Every item is unchecked, so the depot list is empty and this call only makes
                    // sure no depot exclusion key is present. The emplacement call below does the
                    // same.
                    GroupedCheckBoxItem(
                        value = it,
                        label = StringBuilder().append(it.designation)
                            .append(" (").append(it.code).append(")")
                            .toString(),
                        isChecked = false
                    )
                }
            )
        )

        updateEmplacementFilter(
            (
                contextApp.emplacement.map {
                    GroupedCheckBoxItem(
                        value = it,
                        label = StringBuilder().append(it.designation)
                            .append(" (").append(it.code).append(")")
                            .toString(),
                        isChecked = false
                    )
                }
            )
        )

        // Cancel only hides the panel. Values already typed stay in pendingFilters and apply on
        // the next load.
        binding.btnCancel.setOnClickListener { hideFilterPanel() }
        // A click on the panel hides it and reloads from offset 0 with the values now in
        // pendingFilters.
        binding.llFilter.setOnClickListener {
            hideFilterPanel()
            clearPreparations()
        }
        // The adapter calls this with a row position. The first call opens the action mode and
        // switches the adapter to selection mode; each call then toggles that row.
        listPreparationsAdapter.notifyAdapter = { position ->
            if (actionMode == null) {
                listPreparationsAdapter.selectionMode = true
                actionMode = startActionMode(this)
                // The action mode gets its own copy of the app bar layout, whose tv shows the
                // selection count.
                actionMode?.customView = layoutInflater.inflate(R.layout.app_bar_search, null)
            }
            toggleSelection(position)
        }
        // RECYCLERVIEW
        binding.rvPreparations.adapter = listPreparationsAdapter
        // pagination (chargement sur scroll)
        binding.rvPreparations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page when scrolling down and the list can no longer scroll
                // further down, unless the last page has arrived. The offset is the number of
                // items already loaded, for example 50 after one full page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !selectionMode) {
                    reloadPreparations()
                }
            }
        })
        viewModel.preparations.observe(this) { preparations ->
            // A page shorter than pageSize is the last one: scrolling loads no further page.
            selectionMode = preparations.size < pageSize
            // New pages are appended, so the existing rows keep their positions and the insertion
            // is notified from the old end.
            val start = listPreparationsAdapter.items.size
            listPreparationsAdapter.items.addAll(preparations)
            listPreparationsAdapter.notifyItemRangeInserted(start, preparations.size)
        }
        viewModel.inError.observe(this) { error ->
            Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show()
        }
        // Validated lines take their validation; refused lines are listed with the server's
        // errors. The selection ends either way.
        viewModel.multiValidatedPreparations.observe(this) { state ->
            if (state is DataState.Success) {
                // The body may be null; the validated lines are then skipped and an unknown-error
                // toast is shown.
                val response = state.data.body()
                response?.linesValidated?.forEach { line ->
                    val index = listPreparationsAdapter.items.indexOfFirst {
                        // Same three-key match as onActivityResult; lines not among the loaded
                        // items are skipped.
                        it.orderOrdnoorder == line.oplnoorder && it.orderLineOdlnoorderline == line.oplnoorderline &&
                            it.typeOperationCode == line.oploperationtype
                    }
                    if (index != -1) {
                        // Only the validation date and quantity are copied onto the loaded row.
                        listPreparationsAdapter.items[index].validationDate = line.oplvalidate
                        listPreparationsAdapter.items[index].validatedQty = line.oplquantity
                        listPreparationsAdapter.notifyItemChanged(index)
                    }
                }
                if (response == null) {
                    "Une erreur inconnue est survenue !".toast(this)
                } else if (response.linesWithError.isNotEmpty()) {
                    AlertDialog.Builder(this).setTitle("Erreur")
                        .setMessage("Les lignes séléctionnées sont validés avec succès, sauf :\n " +
                            response.linesWithError.joinToString("\n\n") { "-${it.oplnoorder}:\n    " + it.errors.joinToString("\n    ") })
                        .setPositiveButton(android.R.string.ok, null).setCancelable(false).show()
                } else {
                    "Les lignes séléctionnées sont validés avec succès".toast(this)
                }
                // Finishing the mode runs onDestroyActionMode, which clears the selection. An
                // Error state leaves the mode and selection open.
                actionMode?.finish()
            } else if (state is DataState.Error) {
                state.message.toString().toast(this)
            }
        }

        // Validation state pick list. TYPE_NULL opens it on focus, and a pick updates
        // activeFilters through updateValidationFilter rather than pendingFilters.
        bindSearchField(
            binding.TILopve,
            "Lignes opérations validées",
            null,
            listOf("Toutes", "Oui", "Non"),
            false,
            InputType.TYPE_NULL,
            { it },
            { null },
            { updateValidationFilter(it) },
            {},
            {}
        )

        // Start-up uses the saved search criteria, keeping only the checked ones.
        bindOperationLines(
            viewModel.getSearchCriteriaItems(contextApp.getSearchCriteria()).filterTo(ArrayList()) { it.isChecked }
        )
        // First load: the list is empty, so the request asks for offset 0.
        clearPreparations()
    }

    // ---------------------------------------------------------------------
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_list_operation, menu)

        // Builds the title from the configured sector name, for example a sector named "Zone"
        // gives "Liste des zones à exclure".
        menu!!.findItem(R.id.action_filterEmplacementToExclude)?.title =
            "Liste des ${contextApp.stoDesignCriteriaFields.secteur.lowercase()}s à exclure"

        return super.onCreateOptionsMenu(menu)
    }

    // ---------------------------------------------------------------------
    // LISTENER PRINCIPALE DES CLICKS DE L'UTILISATEUR
    // ---------------------------------------------------------------------
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch handles its item fully, and true is returned for any id, including ids not
        // listed here.
        when (item.itemId) {


            R.id.action_filterAction -> {

                // Lists the columns that can be shown, checked as saved.
                val items = viewModel.bindingFilterCriteriaDefaultTypes(
                    contextApp.getVisibleFieldItems()
                ).toCollection(ArrayList())


                val dialog = ChecklistDialog(
                    this@ListOperationActivity,
                    items,
                    getString(R.string.actionsToShow),
                    8, 64
                )
                // Saves the choice only if the dialog's save-as-default box is checked. The
                // columns change and the list reloads either way.
                dialog.onValidate = { checkItems ->
                    if (dialog.binding.checkboxSavedefault.isChecked) viewModel.setVisibleFields(checkItems)
                    listPreparationsAdapter.setCheckedItems(checkItems.filter { it.isChecked })
                    clearPreparations()
                    dialog.dismiss()
                }
                dialog.show()

            }


            R.id.action_OperationFields -> {

                // Lists the sort fields, checked as saved.
                val chooseColumns = viewModel.getSortItems(
                    contextApp.getSortItems()
                ).toCollection(ArrayList())


                val dialog = ChecklistDialog(
                    this@ListOperationActivity,
                    chooseColumns,
                    getString(R.string.incorrectOperationType)
                )
                // Saving follows the same save-as-default box. The new sort is applied and the
                // list restarts from offset 0.
                dialog.onValidate = { checkItems ->
                    if (dialog.binding.checkboxSavedefault.isChecked) viewModel.setSortItems(checkItems)
                    updateSortOrder(checkItems)
                    clearPreparations()
                    dialog.dismiss()
                }
                dialog.show()
            }


            // TOOLBAR - FILTRER
            R.id.action_filter -> { // ouvrir le layout des critères du filtre
                // The same menu entry opens and closes the filter panel. Opening it swaps the
                // title for the parameters prompt.
                if (binding.llFilter.isVisible) hideFilterPanel()
                else {
                    binding.llFilter.isVisible = true
                    titleView?.setText(R.string.chooseParameters)
                }
            }


            R.id.action_filterEmplacementToExclude -> {

                // Every emplacement starts unchecked each time, and the validated selection
                // replaces the earlier exclusion completely.
                val entities = (
                    contextApp.emplacement.map {
                        GroupedCheckBoxItem(
                            value = it,
                            label = StringBuilder().append(it.designation).append(" (")
                                .append(it.code).append(")").toString(),
                            isChecked = false
                        )
                    }
                ).toCollection(ArrayList())


                val dialog = ChecklistDialog(
                    this@ListOperationActivity,
                    entities,
                    "Liste des ${contextApp.stoDesignCriteriaFields.secteur.lowercase()}s à exclure", null, 0
                )
                // An empty selection removes the emplacement exclusion.
                dialog.onValidate = { checkItems ->
                    updateEmplacementFilter(checkItems)
                    clearPreparations()
                    dialog.dismiss()
                }
                dialog.show()

            }

            R.id.action_filterDepotsToExclude -> {

                val items = (
                    contextApp.depots.map {
                        GroupedCheckBoxItem(
                            value = it,
                            label = StringBuilder().append(it.designation).append(" (")
                                .append(it.code).append(")").toString(),
                            isChecked = false
                        )
                    }
                ).toCollection(ArrayList())


                val dialog = ChecklistDialog(
                    this@ListOperationActivity,
                    items,
                    "Liste des sites à exclure", null, 0
                )
                // Replaces the depot exclusion with the checked depots and restarts the list.
                dialog.onValidate = { checkItems ->
                    updateDepotFilter(checkItems)
                    clearPreparations()
                    dialog.dismiss()
                }
                dialog.show()


            }

            // Hides the panel and restarts the list from offset 0 with the filters currently held
            // in both maps.
            R.id.action_reset_filter -> {
                hideFilterPanel()
                clearPreparations()
            }


            // TOOLBAR - HOME (FERMER LA PAGE)
            R.id.action_home -> {
                // RETOUR À L'ÉCRAN DE CONNEXION
                startActivity(Intent(this, LoginActivity::class.java))
                // Finishing this activity after starting the login screen keeps it from remaining
                // behind on the back stack.
                finish()
            }

        }
        // Returning true marks each menu item as handled here.
        return true
    }

    // ---------------------------------------------------------------------
    // PRÉPARATIONS
    // ---------------------------------------------------------------------

    /**
     * Charge la suite des préparations avec les filtres et le tri courants.
     */

    private fun reloadPreparations() {
        // For example, after start-up with sort A ascending then B descending and "ros" typed for
        // SPECIES, the call sends "OrderOrdeffectiveexpdate eq null", {SPECIES=ros}, 50, the
        // current item count, and "A ASC,B DESC", using the actual field and direction names. An
        // empty activeFilters or sortParams is sent as null.
        viewModel.getListPreparations(
            activeFilters.takeIf { it.isNotEmpty() }?.values?.joinToString(" and "),
            // The raw criteria go out as query parameters, a date as yyyy-MM-dd.
            HashMap(pendingFilters.mapValues { (_, value) -> if (value is Date) getDateStringSQLFormat(value)!! else value.toString() }),
            pageSize,
            listPreparationsAdapter.items.size,
            sortParams.takeIf { it.isNotEmpty() }
                ?.map { "${it.key} ${it.value}" }
                ?.joinToString(",", ""),
        )
    }

}
