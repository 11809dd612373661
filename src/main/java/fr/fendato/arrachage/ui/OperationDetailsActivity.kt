/*
 * Displays and edits one order line for a chosen operation type. onCreate reads the Preparation
 * from the intent, wires three view-model LiveData streams to ActivityCallback instances and asks
 * the view model for the line's PreparationDetail. updateDisplayedFields rebuilds read-only rows
 * in llDisplayedFields from values in preparationDetail and in the previous operation's line.
 * updateEditableFields rebuilds the inputs in llEditableFields, resets formValues and registers
 * each input layout in fieldLayouts. Both update methods read preparationDetail and
 * selectedOperation, which must be assigned before they run, and submit works on the fieldLayouts
 * and editableFieldsList left by the last updateEditableFields.
 */
package fr.fendato.arrachage.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import fr.fendato.arrachage.ContextApp
import com.google.android.material.textfield.TextInputLayout
import app.filters.OperationDetailsCallback as ActivityCallback
import app.filters.LabelledArrayAdapter as AutoCompleteAdapter
import app.filters.GeneratedBaseActivity as BaseActivity
import app.filters.OperationDialogClickListener as DialogClickListener
import app.filters.FocusClickListener as EditTextFocusListener
import app.filters.OperationFieldUpdater as FieldInitializer
import app.filters.SearchTextWatcher as FieldTextWatcher
import app.filters.LabelFunction as ItemMapper
import app.filters.ItemClickListener as ItemSelectedListener
import app.filters.DialogClickHandler as LotStockSearchClickListener
import app.filters.NullArgInvoker as TextClearedCallback
import fr.fendato.arrachage.databinding.ActivityOperationDetailsBinding as DashboardOperationDetailsActivityBinding
import fr.fendato.arrachage.data.models.EditableFieldsValues as OperationLineForm
import fr.fendato.arrachage.R
import fr.fendato.arrachage.data.dataobjects.LotStockSearchFilter
import fr.fendato.arrachage.data.entities.EditableFields
import fr.fendato.arrachage.data.entities.OperationType
import fr.fendato.arrachage.data.entities.OperationTypeWithLine
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.data.entities.PreparationDetail
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton
import java.text.ParseException
import java.text.SimpleDateFormat
import javax.inject.Inject
import fr.fendato.arrachage.utils.formatDecimal
import fr.fendato.arrachage.utils.toast
import fr.fendato.arrachage.ui.viewmodels.OperationDetailsViewModel as PreparationDetailsViewModel

/**
 * Shows one order line for the selected operation type: read-only rows for the fields the type
 * displays, and input fields for the ones it makes editable. The values are submitted through
 * PreparationDetailsViewModel.validateOperation.
 */
class OperationDetailsActivity : BaseActivity(1) {
    /**
     * Read through criteria(). It must already be injected when onCreate calls criteria() after
     * super.onCreate, or the lateinit access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var contextApp: ContextApp

    /**
     * Assigned first in onCreate. Its llDisplayedFields and llEditableFields are the two
     * containers that the update methods clear and refill.
     */
    lateinit var binding: DashboardOperationDetailsActivityBinding
    /**
     * Holds the Preparation taken from the intent extra. Its order number and order line number
     * select the detail to load, and its order number alone titles the action bar.
     */
    lateinit var operationLineToUpdate: Preparation
    /**
     * Supplies every read-only row value that does not come from the previous operation line, and
     * also the lot search filter. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preparationDetail: PreparationDetail

    /**
     * Sorted by id in updateEditableFields. submit walks this list, so it has to match the layouts
     * registered in fieldLayouts. While it is still empty, submit checks and sends only the
     * quantity.
     */
    var editableFieldsList: List<EditableFields> = emptyList()
    /**
     * Its operation line receives the submitted values and is handed to every FieldInitializer. It
     * is also the key used to find the previous operation in previousOperations.
     */
    lateinit var selectedOperation: OperationTypeWithLine
    /**
     * Searched by getPreviousOperation with selectedOperation to fill the previous-step rows,
     * which are field ids 50 to 52, 60 to 64, 70 and 71.
     */
    val previousOperations = ArrayList<OperationTypeWithLine>()

    val viewModel: PreparationDetailsViewModel by viewModels()

    /**
     * Values in this map may be null, because a listed field left empty still gets its key.
     * updateEditableFields also clears it.
     */
    val errorLayouts = HashMap<String, Any?>()
    /**
     * Input layouts are keyed by editable field id, with -1 reserved for the quantity.
     * markRequired and the error scan in submit only see layouts registered here, so a field id
     * with no layout can never be marked.
     */
    val fieldLayouts = HashMap<Int, TextInputLayout>()
    /**
     * submit reads nine properties from this object. updateEditableFields sets each of those nine
     * back to null before building new inputs.
     */
    val formValues = OperationLineForm()

    /**
     * Built once in onCreate with a loading message. setCancelable(false) means the back key does
     * not dismiss it while it is shown.
     */
    lateinit var progressDialog: ProgressDialog

    companion object {

        const val DEFAULT_ID: Int = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before its appContext variable is set and before either update
        // method reaches its containers.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_operation_details)
        // criteria() returns the injected contextApp, so injection must be complete at this point.
        binding.appContext = criteria()

        // The extra is cast with as. A missing extra gives null and takes the error branch, but an
        // extra of another Serializable type throws ClassCastException instead.
        val preparationBundle = intent.getSerializableExtra("OperationLineUpdatedBundle") as Preparation? ?: run {
            showErrorDialog("Vos données ne sont pas validées")
            // Returning here skips everything below. progressDialog and operationLineToUpdate stay
            // unset, no LiveData is observed and no detail is requested.
            return
        }
        operationLineToUpdate = preparationBundle

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Chargement...")
        progressDialog.setCancelable(false)

        supportActionBar?.run {

            // The title shows the order number only, not the line number.
            title = "Commande #${operationLineToUpdate.orderOrdnoorder}"

            // Together with setDisplayHomeAsUpEnabled, this shows the up arrow, whose
            // android.R.id.home click is handled in onOptionsItemSelected.
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Each stream gets its own ActivityCallback, built with this activity and a distinct
        // number. Observers tied to this lifecycle receive values only while the activity is at
        // least started.
        viewModel.preparationDetailLiveData.observe(this) { ActivityCallback(this, 5).invoke(it) }
        viewModel.operationValidationLiveData.observe(this) { ActivityCallback(this, 8).invoke(it) }
        viewModel.updatedOperationLiveData.observe(this) { ActivityCallback(this, 9).invoke(it) }

        // Requests the detail for this order and order line. The answer comes back through
        // preparationDetailLiveData, observed above.
        viewModel.getPreparationDetail(
            operationLineToUpdate.orderOrdnoorder,
            operationLineToUpdate.orderLineOdlnoorderline
        )
    }

    /**
     * The up arrow is routed through the back dispatcher, so it behaves like the back key,
     * including any registered back callbacks. Returning true marks the item as handled; other
     * items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }


    /**
     * Single accessor for the injected ContextApp. It supplies the operation types, order
     * statuses, criteria labels and lookup lists read by both update methods and by the lot
     * filter.
     */
    fun criteria(): ContextApp = contextApp

    /**
     * Rebuilds llDisplayedFields for one operation type code. Each displayed field id maps to one
     * row through the when below, which combines an icon, a fixed or configured label, and a
     * value. Ids with no branch add nothing. preparationDetail and selectedOperation are first
     * read inside the loop, so they must be set only when at least one displayed field exists.
     */
    @SuppressLint("SetTextI18n")
    fun updateDisplayedFields(operationTypeCode: String) {

        // getOperation is brought into scope by with(OperationType). It may return null, which the
        // takeIf chain below turns into no rows.
        val operation = with(OperationType) { criteria().operationTypes.getOperation(operationTypeCode) }

        // Fields are shown in order. An unknown operation code or a null field list
        // shows nothing, though the container is still cleared.
        val displayedFields = operation?.takeIf { it.displayedFields != null }
            ?.displayedFields?.sortedBy { f -> f.order }

        binding.llDisplayedFields.run {

            // removeAllViewsInLayout drops the previous type's rows without a layout request of
            // its own. The addView calls below request one.
            this.removeAllViewsInLayout()

            // previousOperationLine is looked up again for each field. When getPreviousOperation
            // finds nothing it is null, and every previous-step row then gets a null or empty
            // value.
            displayedFields?.forEach { field ->

                val previousOperationLine = with(OperationTypeWithLine) { previousOperations.getPreviousOperation(
                    selectedOperation
                ) }?.operationLine

                // Each branch builds one row. The else branch yields null, so the let below skips
                // unknown ids.
                val wordingItem = when (field.id) {

                    // A null value leaves the value text empty, because TextView.setText treats
                    // null as empty text.
                    8 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_devis,
                            "N° Tournée", preparationDetail.orderDeliveryOrderDeodeliveryround
                        )

                    // The two representative parts are joined with no separator, and a null second
                    // part adds nothing.
                    9 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_person,
                        "Représentant 1",
                        "${preparationDetail.orderRepresentantPardesignation}" +
                                (preparationDetail.orderRepresentantRepname2 ?: "")
                    )

                    // The name and first name are joined with a single space.
                    5 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_verified_user_black_24dp,
                            "Client", "${preparationDetail.orderCustomerCusname} " +
                                    preparationDetail.orderCustomerCusfirstname
                        )

                    6 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_ship,
                            "Client Livraison",
                            "${preparationDetail.orderDeliveryOrderDeoname} " +
                                    preparationDetail.orderDeliveryOrderDeofirstname
                        )

                    7 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_drive_eta, "Transporteur",
                            value = preparationDetail.orderDeliveryOrderCarrierCardesignation
                        )

                    12 -> {
                        // The status whose code equals ordLevel supplies the designation. If
                        // several statuses share that code, the first one wins; if none matches,
                        // the value is null and the row shows an empty value.
                        val status = criteria().orderStatuses.firstOrNull {
                            preparationDetail.ordLevel == it.code
                        }
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_order_status,
                            "Statut de commande", status?.designation
                        )
                    }

                    11 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_local_florist, "Article",
                            value = preparationDetail.odlartdesign
                        )

                    // Ids 100 to 104 and 111 to 131 take their titles from
                    // artDesignCriteriaFields, so those labels follow the ContextApp
                    // configuration. Each id from 111 upward pairs with the article criteria of
                    // the same rank: for example, 111 shows criteria 1 and 115 shows criteria 5.
                    100 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_local_florist, criteria().artDesignCriteriaFields.genre,
                            value = preparationDetail.artSort
                        )

                    101 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_local_florist, criteria().artDesignCriteriaFields.espece,
                            value = preparationDetail.artSpecies
                        )

                    102 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_local_florist, criteria().artDesignCriteriaFields.variety,
                            value = preparationDetail.artVariety
                        )

                    103 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_category,
                        criteria().artDesignCriteriaFields.presentationArticle, value = preparationDetail.articleArtpresentation
                    )

                    104 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_size,
                        criteria().artDesignCriteriaFields.tailleArticle, value = preparationDetail.articleUniteVenteUnvdesignation
                    )

                    111 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_1,
                        criteria().artDesignCriteriaFields.artCritrea1,
                        value = preparationDetail.articleArticleCriteria1Pardesignation
                    )


                    112 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_2,
                        criteria().artDesignCriteriaFields.artCritrea2,
                        value = preparationDetail.articleArticleCriteria2Pardesignation
                    )

                    113 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_3,
                        criteria().artDesignCriteriaFields.artCritrea3,
                        value = preparationDetail.articleArticleCriteria3Pardesignation
                    )


                    114 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_4,
                        criteria().artDesignCriteriaFields.artCritrea4,
                        value = preparationDetail.articleArticleCriteria4Pardesignation
                    )


                    115 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_5,
                        criteria().artDesignCriteriaFields.artCritrea5,
                        value = preparationDetail.articleArticleCriteria5Pardesignation
                    )

                    116 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_6,
                        criteria().artDesignCriteriaFields.artCritrea6,
                        value = preparationDetail.articleArticleCriteria6Pardesignation
                    )

                    117 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_7,
                        criteria().artDesignCriteriaFields.artCritrea7,
                        value = preparationDetail.articleArticleCriteria7Pardesignation
                    )

                    118 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_8,
                        criteria().artDesignCriteriaFields.artCritrea8,
                        value = preparationDetail.articleArticleCriteria8Pardesignation
                    )

                    119 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_9,
                        criteria().artDesignCriteriaFields.artCritrea9,
                        value = preparationDetail.articleArticleCriteria9Pardesignation
                    )

                    120 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_10,
                        criteria().artDesignCriteriaFields.artCritrea10,
                        value = preparationDetail.articleArticleCriteria10Pardesignation
                    )

                    121 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_11,
                        criteria().artDesignCriteriaFields.artCritrea11,
                        value = preparationDetail.articleArticleCriteria11Pardesignation
                    )

                    122 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_12,
                        criteria().artDesignCriteriaFields.artCritrea12,
                        value = preparationDetail.articleArticleCriteria12Pardesignation
                    )

                    123 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_13,
                        criteria().artDesignCriteriaFields.artCritrea13,
                        value = preparationDetail.articleArticleCriteria13Pardesignation
                    )

                    124 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_14,
                        criteria().artDesignCriteriaFields.artCritrea14,
                        value = preparationDetail.articleArticleCriteria14Pardesignation
                    )

                    125 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_15,
                        criteria().artDesignCriteriaFields.artCritrea15,
                        value = preparationDetail.articleArticleCriteria15Pardesignation
                    )

                    126 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_16,
                        criteria().artDesignCriteriaFields.artCritrea16,
                        value = preparationDetail.articleArticleCriteria16Pardesignation
                    )

                    127 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_17,
                        criteria().artDesignCriteriaFields.artCritrea17,
                        value = preparationDetail.articleArticleCriteria17Pardesignation
                    )

                    128 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_18,
                        criteria().artDesignCriteriaFields.artCritrea18,
                        value = preparationDetail.articleArticleCriteria18Pardesignation
                    )

                    129 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_19,
                        criteria().artDesignCriteriaFields.artCritrea19,
                        value = preparationDetail.articleArticleCriteria19Pardesignation
                    )

                    130 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_20,
                        criteria().artDesignCriteriaFields.artCritrea20,
                        value = preparationDetail.articleArticleCriteria20Pardesignation
                    )

                    131 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_art_criteria_21,
                        criteria().artDesignCriteriaFields.artCritrea21,
                        value = preparationDetail.articleArticleCriteria21Pardesignation
                    )

                    // This comment comes from the order line itself, whereas id 52 shows the
                    // previous step's comment.
                    10 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_comment_line,
                        "Commentaire ligne", value = preparationDetail.odllabelcomment
                    )

                    // The quantity is formatted by formatDecimal. A missing previous line
                    // or quantity gives an empty string.
                    51 -> createTitleValueItem(R.drawable.ic_linear_scale_black_24dp,
                        "Quantité étape précédente",
                        value = "${previousOperationLine?.oplquantity?.let { it.formatDecimal() } ?: ""}"
                    )

                    52 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_comment_previous,
                        "Commentaire étape précédente", value = previousOperationLine?.oplcomment
                    )

                    // The previous step's validation time is parsed with yyyy-MM-dd'T'HH:mm:ss and
                    // shown as dd/MM/yyyy - HH:mm. Both formatters use the default locale and time
                    // zone, so the clock time is not shifted between parsing and display.
                    50 -> {


                        val date = previousOperationLine?.oplvalidate?.let {
                            try {
                                val dateTimeFormatter =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                // DateFormat.parse reads from the start of the string and need not
                                // use all of it, so trailing characters after the seconds do not
                                // by themselves cause a failure.
                                dateTimeFormatter.parse(it)
                            } catch (e: ParseException) {
                                // A value that does not match the pattern is logged and treated as
                                // missing. The row then shows an empty value and the screen
                                // carries on.
                                e.printStackTrace()
                                null
                            }
                        }

                        val format = SimpleDateFormat("dd/MM/yyyy - HH:mm")

                        createTitleValueItem(R.drawable.ic_history_black_24dp, "Date/heure étape précédente",
                            value = date?.let { format.format(it) }
                        )
                    }

                    // The expected shipping date has no time part. It is parsed as yyyy-MM-dd,
                    // shown as dd/MM/yyyy, and a parse failure gives an empty value, as for id 50.
                    1 -> {

                        val date = preparationDetail.orderOrdexpedate?.let {
                            try {
                                SimpleDateFormat("yyyy-MM-dd").parse(it)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                                null
                            }
                        }

                        val format = SimpleDateFormat("dd/MM/yyyy")
                        createTitleValueItem(R.drawable.ic_date_range_black_24dp, "Date Exp. Prévue",
                            value = date?.let { format.format(it) }
                        )
                    }

                    // Ids 2 to 4 pair order criteria labels 1 to 3 with the order's criteria
                    // designations. Id 22 pairs the depot criteria label with the lot stock depot
                    // designation.
                    2 -> {

                        createTitleValueItem(
                            R.drawable.ic_order_criteria_1,
                            label = criteria().ordDesignCriteriaFields.criteria1,
                            value = preparationDetail.orderOrdCriteria1Pardesignation
                        )
                    }
                    3 -> {

                        createTitleValueItem(
                            R.drawable.ic_order_criteria_2,
                            label = criteria().ordDesignCriteriaFields.criteria2,
                            value = preparationDetail.orderOrdCriteria2Pardesignation
                        )
                    }
                    4 -> {

                        createTitleValueItem(
                            R.drawable.ic_order_criteria_3,
                            label = criteria().ordDesignCriteriaFields.criteria3,
                            value = preparationDetail.orderOrdCriteria3Pardesignation
                        )
                    }
                    22 -> {

                        createTitleValueItem(
                            R.drawable.ic_depot_criteria_1,
                            label = criteria().stoDesignCriteriaFields.criteria1,
                            value = preparationDetail.lotStockDepotDepotCriteria01Pardesignation
                        )
                    }
                    // Ids 20, 21 and 23 describe where the lot is stored: depot type, depot and
                    // location. Id 23 is labelled with the configured secteur text.
                    20 -> {

                        createTitleValueItem(
                            R.drawable.ic_site_type,
                            label = "Type de site",
                            value = preparationDetail.lotStockDepotTypeOfDepotPardesignation
                        )
                    }

                    21 -> createTitleValueItem(R.drawable.ic_site, "Site",
                        value = preparationDetail.lotStockDepotPardesignation
                    )

                    23 -> createTitleValueItem(R.drawable.ic_sector, criteria().stoDesignCriteriaFields.secteur,
                        value = preparationDetail.lotStockStolocatemplacement
                    )

                    24 -> createTitleValueItem(R.drawable.ic_clear_black_24dp, "N° Rang",
                        value = "${preparationDetail.lotStockStolocatrow}"
                    )

                    25 -> createTitleValueItem(R.drawable.ic_location_order, "N° Ordre",
                        value = "${preparationDetail.lotStockStolocatorder}"
                    )

                    61 -> createTitleValueItem(R.drawable.ic_site_previous, "Site étape précédente",
                        value = previousOperationLine?.opldepot
                    )

                    62 -> createTitleValueItem(R.drawable.ic_sector_previous, "Secteur étape précédente",
                        value = previousOperationLine?.opllocatemplacement
                    )
                    // For the previous step's row, order and lot numbers (ids 63, 64 and 60), a
                    // missing line or value gives an empty string rather than null.
                    63 -> createTitleValueItem(R.drawable.ic_location_row, "N° Rang étape précédente",
                        value = "${previousOperationLine?.opllocatrow ?: ""}"
                    )

                    64 -> createTitleValueItem(R.drawable.ic_location_order, "N° Ordre étape précédente",
                        value = "${previousOperationLine?.opllocatorder ?: ""}"
                    )

                    60 -> createTitleValueItem(R.drawable.ic_site_previous, "N° lot étape précédente",
                        value = "${previousOperationLine?.oplnolotstock ?: ""}"
                    )

                    // The lot comment is read from preparationDetail, unlike the previous-step
                    // rows around it.
                    26 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_comment_lot,
                        "Commentaire Lot", value = preparationDetail.lotStockStocomment
                    )

                    // Ids 70 and 71 show the previous step's quai and benne numbers exactly as
                    // stored. A null value shows as empty.
                    70 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_do_not_enter_24dp,
                        "N° de quai étape précédente",
                        value = previousOperationLine?.oplnodock
                    )

                    71 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_mood_black_24dp,
                        "N° de benne étape précédente",
                        value = previousOperationLine?.oplnotub
                    )

                    else -> null
                }

                // Only rows that were actually built are added, in the sorted order of
                // displayedFields.
                wordingItem?.let {
                    addView(it)
                }
            }
        }
    }

    /**
     * Inflates one label and value row. The root of small_title_value_item must be a LinearLayout,
     * or the final cast throws ClassCastException. Inflating with a null parent means the root's
     * own layout_ attributes are not applied; the container's addView gives it default layout
     * parameters.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun createTitleValueItem(@DrawableRes idRes: Int, label: String?, value: String?): LinearLayout {

        val view = layoutInflater.inflate(
            R.layout.small_title_value_item,
            null
        )

        // The icon is loaded with no theme and drawn at its intrinsic size on the left of the
        // title.
        val drawable = ResourcesCompat.getDrawable(resources, idRes, null)

        view.findViewById<TextView>(R.id.titleTextView).run {

            this.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )

            // The separator is added here, so callers pass bare labels. For example, the label
            // Site becomes the title "Site : ".
            this.text = "$label : "
        }

        view.findViewById<TextView> (R.id.valueTextView).text = value

        return view as LinearLayout
    }

    /**
     * Prepares either a layout made by createTextInput or the quantity layout. It runs errorGetter
     * on the layout, sets the hint, sets the input type, and attaches a new FieldTextWatcher that
     * reports to fieldGetter. The watcher is stored in the EditText tag, which is how the next
     * call on the same layout finds and detaches it.
     */
    fun setupTextField(
        textInput:  TextInputLayout,
        label: String,
        inputType: Int,
        errorGetter: (TextInputLayout) -> Unit,
        fieldGetter: (Any?) -> Unit,
        editableFields: EditableFields)
    {
        // errorGetter runs before the text watcher is attached, so any text it puts into the field
        // does not pass through FieldTextWatcher. The quantity field outlives each update: the
        // watcher of its last setup goes first.
        (textInput.editText?.tag as? TextWatcher)?.let { textInput.editText?.removeTextChangedListener(it) }
        errorGetter(textInput)
        textInput.run {

            val editText = editText

            // Only required == 1 adds the asterisk. For example, N° Rang with required 1 shows N°
            // Rang*, while 0 or any other value shows the plain label.
            hint = if(editableFields.required== 1) "$label*"
                    else label

            // The input type sets the keyboard and the accepted characters, for example digits and
            // a decimal separator for the quantity.
            editText?.inputType = inputType

            // The tag must hold only this watcher, because the removal step at the top reads it
            // back with a safe cast.
            editText?.tag = FieldTextWatcher(textInput, fieldGetter, 1).also { editText?.addTextChangedListener(it) }
        }
    }

    /**
     * Inflates a plain text input and configures it through setupTextField. The returned
     * TextInputLayout is added to llEditableFields, and addView throws if it already has a parent,
     * so it must be the inflated root itself.
     */
    @SuppressLint("InflateParams")
    fun createTextInput(  label: String,
                          fieldId: EditableFields,
                          errorGetter: (TextInputLayout) -> Unit,
                          fieldGetter: (Any?) -> Unit,
                          inputType: Int = InputType.TYPE_CLASS_TEXT,
                          maxLength: Int? = null
    ): TextInputLayout {
        val view = layoutInflater.inflate(R.layout.small_text_edit_item, null)
        // The !! makes a layout without this id fail at once with NullPointerException.
        val inputLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout)!!
        maxLength?.let {
            // Assigning filters replaces any filters declared in the layout, leaving only this
            // length limit. The comment field passes 255.
            inputLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        setupTextField(
            inputLayout, label, inputType, errorGetter, fieldGetter, fieldId
        )
        return inputLayout
    }

    /**
     * Builds a dropdown input whose adapter is made from items, labelGetter and keyGetter.
     * fieldGetter is handed to the item-click listener and to the clear button's onTextCleared. No
     * text watcher is attached, unlike in setupTextField. As in createTextInput, the returned
     * layout must be the inflated root, because it is later added to llEditableFields.
     */
    @SuppressLint("InflateParams")
    fun createAutoCompleteTextInput(
        fieldId: EditableFields,
        hint: String?,
        items: List<Any>,
        errorGetter: (TextInputLayout) -> Unit,
        fieldGetter: (Any?) -> Unit,
        labelGetter: (Any?) -> Any?,
        keyGetter: (Any?) -> Any?
    ): TextInputLayoutWithClearButton {
        val view = layoutInflater.inflate(R.layout.small_auto_complete_text_input_item, null)
        val textInputLayout = view.findViewById<TextInputLayoutWithClearButton>(R.id.autoCompleteTextInputLayout)

        textInputLayout.run {

            // Follows the same asterisk rule as setupTextField: only required == 1 adds it.
            this.hint = if(fieldId.required == 1) "$hint*"
            else hint

            // errorGetter runs before the adapter and the listeners are installed.
            errorGetter(textInputLayout)

            // The layout's EditText must be an AutoCompleteTextView, otherwise this cast throws
            // ClassCastException.
            val autoCompleteTextView = editText as AutoCompleteTextView

            autoCompleteTextView.setAdapter(
                AutoCompleteAdapter(this@OperationDetailsActivity, items, labelGetter, keyGetter, 2))

            autoCompleteTextView.onItemClickListener = ItemSelectedListener(textInputLayout, fieldGetter)

            textInputLayout.onTextCleared = TextClearedCallback(fieldGetter, 2)
        }

        return textInputLayout
    }

    /**
     * Rebuilds the inputs for one operation type code and resets the state that submit depends on.
     * The order of steps is: clear the maps and form values, set up the quantity field, then build
     * each editable field, register it in fieldLayouts under its id and add it to
     * llEditableFields. Each input gets a FieldInitializer bound to selectedOperation's line as
     * the function run on its layout, and an ActivityCallback as its change target.
     */
    @SuppressLint("ViewInflate")
    fun updateEditableFields(operationTypeCode: String)
    {


         // Once fieldLayouts is cleared, layouts built for the previous type are no longer scanned
         // by submit.
         fieldLayouts.clear()
         // These nine resets mean submit cannot send a value that was entered under the previous
         // type.
         formValues.qty = null
         formValues.comment = null
         formValues.lot = null
         formValues.site = null
         formValues.secteur = null
         formValues.numRang = null
         formValues.numOrder = null
         formValues.numQuai = null
         formValues.numBenne = null
         errorLayouts.clear()

        // If getOperation returns null, the !! throws NullPointerException before any field is
        // built, although the maps and form values above are already cleared.
        val operation = with(OperationType) { criteria().operationTypes.getOperation(operationTypeCode) }!!

        // Editable fields are laid out in ascending id order, unlike displayed fields which use
        // order.
        editableFieldsList = operation.editableFields.sortedBy { fields ->
            fields.id
        }

        // The quantity field is always present and registered under the id -1
        val quantityEditText = findViewById<TextInputLayout>(R.id.TI_qty)!!
        // Registered under -1 so that the quantity checks in submit find this layout.
        fieldLayouts[-1] = quantityEditText
        quantityEditText.run {
            // A synthetic EditableFields with id -1 gives setupTextField the field description it
            // needs for the quantity.
            val editableFields = EditableFields(-1, 1, 0)
            setupTextField(this, "Quantité", InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL, ActivityCallback(this@OperationDetailsActivity, 10),
                ActivityCallback(this@OperationDetailsActivity, 11), editableFields)
        }

        binding.llEditableFields.run {  /* remove all views */
            // Only the views in this container are removed. The new ones are added in ascending id
            // order.
            this.removeAllViewsInLayout()
            editableFieldsList.forEach { field ->

                val operationLine = selectedOperation.operationLine

                // Ids without a branch get no view and no fieldLayouts entry. submit has no branch
                // for them either, so they are neither checked nor sent.
                val view = when(field.id)
                {

                    // N° Rang and N° Ordre accept digits only, while N° de quai and N° de benne
                    // use the default text input.
                    513 -> createTextInput("N° Rang", field,
                    FieldInitializer(this@OperationDetailsActivity, operationLine, 0),
                    ActivityCallback(this@OperationDetailsActivity, 0),
                    InputType.TYPE_CLASS_NUMBER)


                    514 -> createTextInput("N° Ordre", field,
                        FieldInitializer(this@OperationDetailsActivity, operationLine, 1),
                        ActivityCallback(this@OperationDetailsActivity, 1),
                        InputType.TYPE_CLASS_NUMBER)

                    520 -> createTextInput("N° de quai", field,
                        FieldInitializer(this@OperationDetailsActivity, operationLine, 2),
                        ActivityCallback(this@OperationDetailsActivity, 2))

                    521 -> createTextInput("N° de benne", field,
                        FieldInitializer(this@OperationDetailsActivity, operationLine, 3),
                        ActivityCallback(this@OperationDetailsActivity, 3))

                    502 -> createTextInput("Commentaire", field,
                        FieldInitializer(this@OperationDetailsActivity, operationLine, 7),
                        ActivityCallback(this@OperationDetailsActivity, 4),
                        maxLength = 255)

                    // Site chooses among criteria().depots and secteur among
                    // criteria().emplacement. submit later sends the chosen item's code.
                    511 -> createAutoCompleteTextInput(
                        field, "Site", criteria().depots,
                        FieldInitializer(this@OperationDetailsActivity, operationLine, 5),
                        ActivityCallback(this@OperationDetailsActivity, 6),
                        ItemMapper(15), ItemMapper(16))

                    512 -> createAutoCompleteTextInput(
                        field, criteria().stoDesignCriteriaFields.secteur, criteria().emplacement,
                        FieldInitializer(this@OperationDetailsActivity, operationLine, 6),
                        ActivityCallback(this@OperationDetailsActivity, 7),
                        ItemMapper(17), ItemMapper(18))

                    // The lot field is built inline from small_search_text_edit_item rather than
                    // through createTextInput, so it gets no text watcher and no length filter.
                    510 ->
                    {
                        val getter = FieldInitializer(this@OperationDetailsActivity, operationLine, 4)
                        val inflate = layoutInflater.inflate(R.layout.small_search_text_edit_item, null)
                        val viewTextInputLayout = inflate.findViewById<TextInputLayout>(R.id.textInputLayout)!!

                        viewTextInputLayout.run {
                            val editText : EditText? = viewTextInputLayout.editText

                            hint = if (field.required == 1) "N° Lot*" else "N° Lot"

                            // The FieldInitializer runs on the layout before the input type and
                            // the listeners are set.
                            getter(viewTextInputLayout)
                            // With TYPE_NULL, no soft keyboard opens when the field is focused.
                            editText?.inputType= InputType.TYPE_NULL
                            editText?.onFocusChangeListener = EditTextFocusListener(editText, 1)

                            // The filter is fixed when the field is built. Location, depot, sale
                            // unit and presentation are matched against ContextApp lists with
                            // find, so the first match wins and a missing match becomes null.
                            // Sort, species and variety are passed through unchanged.
                            val lotStockSearchFilter = LotStockSearchFilter(
                                    criteria().emplacement.find { it.code == preparationDetail.lotStockStolocatemplacement },
                                    criteria().depots.find  { it.code == preparationDetail.lotStockStodepot },
                                    criteria().uniteVente.find { it.unvCodeTypeUv == preparationDetail.articleArtsize },
                                    criteria().artPresentations.find { it.code == preparationDetail.articleArtpresentation },
                                    preparationDetail.artSort,
                                    preparationDetail.artSpecies,
                                    preparationDetail.artVariety )

                            editText?.run {
                                setOnClickListener(
                                    LotStockSearchClickListener(this@OperationDetailsActivity,
                                        lotStockSearchFilter, viewTextInputLayout)
                                )
                            }
                        }
                        // This TextInputLayout is the value of the branch, and it is registered
                        // and added like the others.
                        viewTextInputLayout
                    }

                    else ->null
                }
                view?.let {
                    // The key is the editable field id, which is what markRequired looks up.
                    fieldLayouts[field.id] = it
                    this.addView(it)
                }
            }
        }
    }


    /**
     * Shows a modal error with a single OK button. setCancelable(false) means the back key and
     * outside taps cannot dismiss it, so DialogClickListener handles the only way out.
     */
    fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("Erreur")
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, DialogClickListener(this, 0))
            .create().show()
    }

    /**
     * Puts the required-field message on the layout registered for fieldId. An id with no layout
     * is ignored.
     */
    private fun markRequired(fieldId: Int)
    {
        fieldLayouts[fieldId]?.isErrorEnabled = true
        fieldLayouts[fieldId]?.error = "Champ obligatoire"
    }

    /**
     * Checks the form and sends the values only if no registered layout shows an error. Example:
     * with 502 required and 511 optional in the list, quantity 3, comment ok and no site, the map
     * becomes Oplquantity=3, Oplcomment=ok, Opldepot=null.
     */
    fun submit()
    {

        // errorLayouts is rebuilt on each submit as the map of column names to values handed to
        // validateOperation.
        errorLayouts.clear()

            // A quantity of 0 passes, while null or any negative value, such as -1, puts an error
            // on the quantity layout.
            if (formValues.qty == null || formValues.qty!! < 0) {
                fieldLayouts[-1]?.isErrorEnabled = true
                fieldLayouts[-1]?.error = "La quantité doit être positive"
            }


        // Here any non-zero required value makes a field mandatory, and only a null form value
        // counts as missing.
        for (field in editableFieldsList)
            when (field.id) {

                502 -> {
                    if (field.required != 0 && formValues.comment == null) {

                        markRequired(field.id)
                    }
                }
                510 -> {
                    if (field.required != 0 && formValues.lot == null) {
                        markRequired(field.id)
                    }
                }
                511 -> {
                    if (field.required != 0 && formValues.site == null) {
                        markRequired(field.id)
                    }
                }
                512 -> {
                    if (field.required != 0 && formValues.secteur == null) {
                        markRequired(field.id)
                    }
                }
                513 -> {
                    if (field.required != 0 && formValues.numRang == null) {
                        markRequired(field.id)
                    }
                }
                514 -> {
                    if (field.required != 0 && formValues.numOrder == null) {
                        markRequired(field.id)
                    }
                }
                520 -> {
                    if (field.required != 0 && formValues.numQuai == null) {
                        markRequired(field.id)
                    }
                }
                521 -> {
                    if (field.required != 0 && formValues.numBenne == null) {
                         markRequired(field.id)
                    }
                }

            }

        // The scan covers every layout in fieldLayouts, so an error left on any of them, including
        // one set before this call, blocks sending.
        if (fieldLayouts.values.find { it.error != null } != null)
        {
            "Merci de vérifier votre saisie".toast(
                this@OperationDetailsActivity)
            // Returning here leaves errorLayouts empty, and nothing is called on the view model.
            return
        }

        // The quantity key is set on every submit that passes the checks.
        errorLayouts["Oplquantity"] = formValues.qty

        // Only fields of the current type add keys. Lot sends the item's id, site and secteur send
        // the item's code, and the other fields send their stored value as is.
        editableFieldsList.forEach {

           when (it.id) {

               502 -> {
                   errorLayouts["Oplcomment"] = formValues.comment
               }
               510 -> {
                   errorLayouts["Oplnolotstock"] = formValues.lot?.id
               }
               511 -> {
                   errorLayouts["Opldepot"] = formValues.site?.code
               }
               512 -> {
                   errorLayouts["Opllocatemplacement"] = formValues.secteur?.code
               }
               513 -> {
                   errorLayouts["Opllocatrow"] = formValues.numRang
               }
               514 -> {
                   errorLayouts["Opllocatorder"] = formValues.numOrder
               }
               520 -> {
                   errorLayouts["Oplnodock"] = formValues.numQuai
               }
               521 ->{
                   errorLayouts["Oplnotub"] = formValues.numBenne
               }
           }
       }
                // The target order, line and operation code are taken from selectedOperation's
                // line, not from operationLineToUpdate.
                this@OperationDetailsActivity.viewModel.validateOperation(
                    selectedOperation.operationLine.oplnoorder,
                    selectedOperation.operationLine.oplnoorderline,
                    selectedOperation.operationLine.operationCode,
                    errorLayouts
                )

    }

}
