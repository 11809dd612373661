package fr.fendato.arrachage.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.AppContext
import com.google.android.material.textfield.TextInputLayout
import common.ActivityCallback
import common.AutoCompleteAdapter
import common.BaseActivity
import common.CallbackObserver
import common.DialogClickListener
import common.EditTextFocusListener
import common.FieldInitializer
import common.FieldTextWatcher
import common.ItemMapper
import common.ItemSelectedListener
import common.LotStockSearchClickListener
import common.TextClearedCallback
import databinding.DashboardOperationDetailsActivityBinding
import forms.OperationLineForm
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
import util.UiUtils
import viewmodel.PreparationDetailsViewModel

/**
 * Shows one order line for the selected operation type: read-only rows for the fields the type
 * displays, and input fields for the ones it makes editable. The values are submitted through
 * PreparationDetailsViewModel.validateState.
 */
class OperationDetailsActivity : BaseActivity(1) {
    @Inject
    lateinit var contextApp: AppContext

    lateinit var binding: DashboardOperationDetailsActivityBinding
    lateinit var operationLineToUpdate: Preparation
    lateinit var preparationDetail: PreparationDetail

    var editableFieldsList: List<EditableFields> = emptyList()
    lateinit var selectedOperation: OperationTypeWithLine
    val previousOperations = ArrayList<OperationTypeWithLine>()

    val viewModel: PreparationDetailsViewModel by viewModels()

    /**
     * Despite its name, this map is filled in submit with column names mapped to the values sent
     * for validation.
     */
    val errorLayouts = HashMap<String, Any?>()
    /**
     * Input layouts keyed by editable-field id, with -1 reserved for the quantity field.
     */
    val fieldLayouts = HashMap<Int, TextInputLayout>()
    val formValues = OperationLineForm()

    lateinit var progressDialog: ProgressDialog

    companion object {

        const val DEFAULT_ID: Int = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding.context reads the injected contextApp through criteria(), so injection must
        // already be done at this point.
        binding = DataBindingUtil.setContentView(this, R.layout.dashboard_operation_details_activity)
        binding.context = criteria()

        // A missing or non-Preparation extra shows a blocking error dialog and returns at once, so
        // binding.context is set but operationLineToUpdate, progressDialog and the observers below
        // are never set up for this instance.
        val preparationBundle = intent.getSerializableExtra("OperationLineUpdatedBundle") as Preparation? ?: run {
            showErrorDialog("Vos données ne sont pas validées")
            return
        }
        operationLineToUpdate = preparationBundle

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Chargement...")
        progressDialog.setCancelable(false)

        supportActionBar?.run {

            title = "Commande #${operationLineToUpdate.orderOrdnoorder}"

            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Observers are tied to this activity's lifecycle, so their callbacks stop once it is
        // destroyed.
        viewModel.resultLiveData.observe(this, CallbackObserver(ActivityCallback(this, 5), 2))
        viewModel.criteriaLiveData.observe(this, CallbackObserver(ActivityCallback(this, 8), 2))
        viewModel.previousOperationsLiveData.observe(this, CallbackObserver(ActivityCallback(this, 9), 2))

        // The observers are registered before this request is issued.
        viewModel.getPreviousOperations(
            operationLineToUpdate.orderOrdnoorder,
            operationLineToUpdate.orderLineOdlnoorderline
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The action bar up button behaves exactly like the system back action.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }


    fun criteria(): AppContext = contextApp

    @SuppressLint("SetTextI18n")
    fun updateDisplayedFields(operationTypeCode: String) {

        val operation = OperationType.getOperation(criteria().operationTypes, operationTypeCode)

        // Fields are shown in lvlDisplay order. An unknown operation code or a null field list
        // shows nothing, though the container is still cleared.
        val displayedFields = operation?.takeIf { it.displayedFields != null }
            ?.displayedFields?.sortedBy { f -> f.lvlDisplay }

        binding.llDisplayedFields.run {

            // Clears the rows of the previously shown operation type so they do not pile up.
            this.removeAllViewsInLayout()

            displayedFields?.forEach { field ->

                val previousOperationLine = OperationTypeWithLine.getPreviousOperation(
                    previousOperations, selectedOperation
                )?.operationLine

                // Ids without a branch yield null and are skipped when adding views.
                val wordingItem = when (field.id) {

                    8 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_devis,
                            "N° Tournée", preparationDetail.orderDeliveryOrderDeodeliveryround
                        )

                    // A string template renders a null designation as the text "null". The second
                    // name falls back to an empty string and is appended with no separator.
                    9 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_person,
                        "Représentant 1",
                        "${preparationDetail.orderRepresentantPardesignation}" +
                                (preparationDetail.orderRepresentantRepname2 ?: "")
                    )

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
                        // The order status is matched on ordLevel. No match leaves the value
                        // empty.
                        val status = criteria().commandeStatusList.firstOrNull {
                            preparationDetail.ordLevel == it.code
                        }
                        this@OperationDetailsActivity.createTitleValueItem(2131165413,
                            "Statut de commande", status?.designation
                        )
                    }

                    11 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_local_florist, "Article",
                            value = preparationDetail.odlartdesign
                        )

                    100 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_local_florist, criteria().articleLabels.genre,
                            value = preparationDetail.artSort
                        )

                    101 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_local_florist, criteria().articleLabels.espece,
                            value = preparationDetail.artSpecies
                        )

                    102 ->
                        this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_local_florist, criteria().articleLabels.variety,
                            value = preparationDetail.artVariety
                        )

                    103 -> this@OperationDetailsActivity.createTitleValueItem(R.drawable.ic_category,
                        criteria().articleLabels.presentationArticle, value = preparationDetail.articleArtpresentation
                    )

                    104 -> this@OperationDetailsActivity.createTitleValueItem(2131165350,
                        criteria().articleLabels.tailleArticle, value = preparationDetail.articleUniteVenteUnvdesignation
                    )

                    111 -> this@OperationDetailsActivity.createTitleValueItem(2131165354,
                        criteria().articleLabels.artCritrea1,
                        value = preparationDetail.articleArticleCriteria1Pardesignation
                    )


                    112 -> this@OperationDetailsActivity.createTitleValueItem(2131165365,
                        criteria().articleLabels.artCritrea2,
                        value = preparationDetail.articleArticleCriteria2Pardesignation
                    )

                    113 -> this@OperationDetailsActivity.createTitleValueItem(2131165368,
                        criteria().articleLabels.artCritrea3,
                        value = preparationDetail.articleArticleCriteria3Pardesignation
                    )


                    114 -> this@OperationDetailsActivity.createTitleValueItem(2131165369,
                        criteria().articleLabels.artCritrea4,
                        value = preparationDetail.articleArticleCriteria4Pardesignation
                    )


                    115 -> this@OperationDetailsActivity.createTitleValueItem(2131165370,
                        criteria().articleLabels.artCritrea5,
                        value = preparationDetail.articleArticleCriteria5Pardesignation
                    )

                    116 -> this@OperationDetailsActivity.createTitleValueItem(2131165371,
                        criteria().articleLabels.artCritrea6,
                        value = preparationDetail.articleArticleCriteria6Pardesignation
                    )

                    117 -> this@OperationDetailsActivity.createTitleValueItem(2131165372,
                        criteria().articleLabels.artCritrea7,
                        value = preparationDetail.articleArticleCriteria7Pardesignation
                    )

                    118 -> this@OperationDetailsActivity.createTitleValueItem(2131165373,
                        criteria().articleLabels.artCritrea8,
                        value = preparationDetail.articleArticleCriteria8Pardesignation
                    )

                    119 -> this@OperationDetailsActivity.createTitleValueItem(2131165374,
                        criteria().articleLabels.artCritrea9,
                        value = preparationDetail.articleArticleCriteria9Pardesignation
                    )

                    120 -> this@OperationDetailsActivity.createTitleValueItem(2131165355,
                        criteria().articleLabels.artCritrea10,
                        value = preparationDetail.articleArticleCriteria10Pardesignation
                    )

                    121 -> this@OperationDetailsActivity.createTitleValueItem(2131165356,
                        criteria().articleLabels.artCritrea11,
                        value = preparationDetail.articleArticleCriteria11Pardesignation
                    )

                    122 -> this@OperationDetailsActivity.createTitleValueItem(2131165357,
                        criteria().articleLabels.artCritrea12,
                        value = preparationDetail.articleArticleCriteria12Pardesignation
                    )

                    123 -> this@OperationDetailsActivity.createTitleValueItem(2131165358,
                        criteria().articleLabels.artCritrea13,
                        value = preparationDetail.articleArticleCriteria13Pardesignation
                    )

                    124 -> this@OperationDetailsActivity.createTitleValueItem(2131165359,
                        criteria().articleLabels.artCritrea14,
                        value = preparationDetail.articleArticleCriteria14Pardesignation
                    )

                    125 -> this@OperationDetailsActivity.createTitleValueItem(2131165360,
                        criteria().articleLabels.artCritrea15,
                        value = preparationDetail.articleArticleCriteria15Pardesignation
                    )

                    126 -> this@OperationDetailsActivity.createTitleValueItem(2131165361,
                        criteria().articleLabels.artCritrea16,
                        value = preparationDetail.articleArticleCriteria16Pardesignation
                    )

                    127 -> this@OperationDetailsActivity.createTitleValueItem(2131165362,
                        criteria().articleLabels.artCritrea17,
                        value = preparationDetail.articleArticleCriteria17Pardesignation
                    )

                    128 -> this@OperationDetailsActivity.createTitleValueItem(2131165363,
                        criteria().articleLabels.artCritrea18,
                        value = preparationDetail.articleArticleCriteria18Pardesignation
                    )

                    129 -> this@OperationDetailsActivity.createTitleValueItem(2131165364,
                        criteria().articleLabels.artCritrea19,
                        value = preparationDetail.articleArticleCriteria19Pardesignation
                    )

                    130 -> this@OperationDetailsActivity.createTitleValueItem(2131165366,
                        criteria().articleLabels.artCritrea20,
                        value = preparationDetail.articleArticleCriteria20Pardesignation
                    )

                    131 -> this@OperationDetailsActivity.createTitleValueItem(2131165367,
                        criteria().articleLabels.artCritrea21,
                        value = preparationDetail.articleArticleCriteria21Pardesignation
                    )

                    10 -> this@OperationDetailsActivity.createTitleValueItem(2131165390,
                        "Commentaire ligne", value = preparationDetail.odllabelcomment
                    )

                    // The quantity is formatted by UiUtils.formatQuantity. A missing previous line
                    // or quantity gives an empty string.
                    51 -> createTitleValueItem(R.drawable.ic_linear_scale_black_24dp,
                        "Quantité étape précédente",
                        value = "${previousOperationLine?.oplquantity?.let { UiUtils.formatQuantity(it) } ?: ""}"
                    )

                    52 -> this@OperationDetailsActivity.createTitleValueItem(2131165391,
                        "Commentaire étape précédente", value = previousOperationLine?.oplcomment
                    )

                    50 -> {


                        // The previous-step timestamp is parsed without a zone, in the device
                        // default time zone. parse(String) ignores text after the pattern, so
                        // trailing fractional seconds or an offset are dropped rather than
                        // rejected. A parse failure is logged and the row shows no value.
                        val date = previousOperationLine?.oplvalidate?.let {
                            try {
                                val dateTimeFormatter =
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                                dateTimeFormatter.parse(it)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                                null
                            }
                        }

                        val format = SimpleDateFormat("dd/MM/yyyy - HH:mm")

                        createTitleValueItem(R.drawable.ic_history_black_24dp, "Date/heure étape précédente",
                            value = date?.let { format.format(it) }
                        )
                    }

                    1 -> {

                        // The expected shipping date is date-only. An unparseable value is logged
                        // and the row is still added with no value.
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

                    2 -> {

                        createTitleValueItem(
                            2131165392,
                            label = criteria().orderLabels.criteria1,
                            value = preparationDetail.orderOrdCriteria1Pardesignation
                        )
                    }
                    3 -> {

                        createTitleValueItem(
                            2131165394,
                            label = criteria().orderLabels.criteria2,
                            value = preparationDetail.orderOrdCriteria2Pardesignation
                        )
                    }
                    4 -> {

                        createTitleValueItem(
                            2131165395,
                            label = criteria().orderLabels.criteria3,
                            value = preparationDetail.orderOrdCriteria3Pardesignation
                        )
                    }
                    22 -> {

                        createTitleValueItem(
                            2131165393,
                            label = criteria().depotLabels.criteria1,
                            value = preparationDetail.lotStockDepotDepotCriteria01Pardesignation
                        )
                    }
                    20 -> {

                        createTitleValueItem(
                            2131165441,
                            label = "Type de site",
                            value = preparationDetail.lotStockDepotTypeOfDepotPardesignation
                        )
                    }

                    21 -> createTitleValueItem(2131165430, "Site",
                        value = preparationDetail.lotStockDepotPardesignation
                    )

                    23 -> createTitleValueItem(2131165426, criteria().depotLabels.secteur,
                        value = preparationDetail.lotStockStolocatemplacement
                    )

                    24 -> createTitleValueItem(R.drawable.ic_clear_black_24dp, "N° Rang",
                        value = "${preparationDetail.lotStockStolocatrow}"
                    )

                    25 -> createTitleValueItem(2131165414, "N° Ordre",
                        value = "${preparationDetail.lotStockStolocatorder}"
                    )

                    61 -> createTitleValueItem(2131165429, "Site étape précédente",
                        value = previousOperationLine?.opldepot
                    )

                    62 -> createTitleValueItem(2131165425, "Secteur étape précédente",
                        value = previousOperationLine?.opllocatemplacement
                    )
                    63 -> createTitleValueItem(2131165421, "N° Rang étape précédente",
                        value = "${previousOperationLine?.opllocatrow ?: ""}"
                    )

                    64 -> createTitleValueItem(2131165414, "N° Ordre étape précédente",
                        value = "${previousOperationLine?.opllocatorder ?: ""}"
                    )

                    60 -> createTitleValueItem(2131165429, "N° lot étape précédente",
                        value = "${previousOperationLine?.oplnolotstock ?: ""}"
                    )

                    26 -> this@OperationDetailsActivity.createTitleValueItem(2131165404,
                        "Commentaire Lot", value = preparationDetail.lotStockStocomment
                    )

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

                wordingItem?.let {
                    addView(it)
                }
            }
        }
    }

    /**
     * Builds one read-only "label : value" row. It is inflated with no parent, so the root's
     * layout params are ignored and addView supplies defaults. idRes must name an existing
     * drawable, and the layout root must be a LinearLayout for the cast below.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun createTitleValueItem(@DrawableRes idRes: Int, label: String?, value: String?): LinearLayout {

        val view = layoutInflater.inflate(
            R.layout.small_title_value_item,
            null
        )

        val drawable = ResourcesCompat.getDrawable(resources, idRes, null)

        view.findViewById<TextView>(R.id.titleTextView).run {

            this.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
            )

            // A null label appears as the text "null" before the colon.
            this.text = "$label : "
        }

        view.findViewById<TextView> (R.id.valueTextView).text = value

        return view as LinearLayout
    }

    /**
     * Applies the hint, input type and change watcher shared by all plain text fields.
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
        // does not pass through FieldTextWatcher.
        errorGetter(textInput)
        textInput.run {

            val editText = editText

            // A trailing asterisk marks the field as required when required is 1.
            hint = if(editableFields.required== 1) "$label*"
                    else label

            editText?.inputType = inputType

            editText?.addTextChangedListener(FieldTextWatcher(textInput, fieldGetter, 1))
        }
    }

    @SuppressLint("InflateParams")
    fun createTextInput(  label: String,
                          fieldId: EditableFields,
                          errorGetter: (TextInputLayout) -> Unit,
                          fieldGetter: (Any?) -> Unit,
                          inputType: Int = InputType.TYPE_CLASS_TEXT,
                          maxLength: Int? = null
    ): TextInputLayout {
        val view = layoutInflater.inflate(R.layout.small_text_edit_item, null)
        val inputLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout)!!
        // This replaces any input filters declared in the layout with a single length limit.
        maxLength?.let {
            inputLayout.editText?.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        setupTextField(
            inputLayout, label, inputType, errorGetter, fieldGetter, fieldId
        )
        return inputLayout
    }

    /**
     * Builds a dropdown field over items. labelGetter and keyGetter tell the adapter how to
     * display each item and how to identify it.
     */
    @SuppressLint("InflateParams")
    fun createAutoCompleteTextInput(
        fieldId: EditableFields,
        hint: String?,
        items: List<Any>,
        errorGetter: (TextInputLayout) -> Unit,
        fieldGetter: (Any?) -> Unit,
        labelGetter: (Any?) -> String?,
        keyGetter: (Any?) -> String?
    ): TextInputLayoutWithClearButton {
        val view = layoutInflater.inflate(R.layout.small_auto_complete_text_input_item, null)
        val textInputLayout = view.findViewById<TextInputLayoutWithClearButton>(2131296269)

        textInputLayout.run {

            this.hint = if(fieldId.required == 1) "$hint*"
            else hint

            errorGetter(textInputLayout)

            // The layout's edit text must be an AutoCompleteTextView, or this cast throws.
            val autoCompleteTextView = editText as AutoCompleteTextView

            autoCompleteTextView.setAdapter(
                AutoCompleteAdapter(this@OperationDetailsActivity, items, labelGetter, keyGetter, 2))

            autoCompleteTextView.onItemClickListener = ItemSelectedListener(textInputLayout, fieldGetter)

            // Clearing through the clear button goes through the same fieldGetter path as picking
            // an item.
            textInputLayout.setOnTextCleared(TextClearedCallback(fieldGetter, 2))
        }

        return textInputLayout
    }

    @SuppressLint("ViewInflate")
    fun updateEditableFields(operationTypeCode: String)
    {


         // All form values and the payload map are reset when the operation type changes, so
         // values typed for the previous type cannot be submitted with the new one.
         fieldLayouts.clear()
         formValues.quantity = null
         formValues.comment = null
         formValues.lotStock = null
         formValues.depot = null
         formValues.emplacement = null
         formValues.row = null
         formValues.order = null
         formValues.dock = null
         formValues.tub = null
         errorLayouts.clear()

        // The operation code must match one of criteria().operationTypes, otherwise the !! throws.
        val operation = OperationType.getOperation(criteria().operationTypes, operationTypeCode)!!

        // Editable fields are laid out in ascending id order, unlike displayed fields which use
        // lvlDisplay.
        editableFieldsList = operation.editableFields.sortedBy { fields ->
            fields.id
        }

        // The quantity field is always present and registered under the id -1
        val quantityEditText = findViewById<TextInputLayout>(R.id.quantityFieldLayout)!!
        fieldLayouts[-1] = quantityEditText
        quantityEditText.run {
            val editableFields = EditableFields(-1, 1, 0)
            // Decimal input without the signed flag, so the numeric keyboard offers no minus sign.
            // Submit still checks for negative values.
            setupTextField(this, "Quantité", InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL, ActivityCallback(this@OperationDetailsActivity, 10),
                ActivityCallback(this@OperationDetailsActivity, 11), editableFields)
        }

        binding.llEditableFields.run {  /* remove all views */
            this.removeAllViewsInLayout()
            // Field ids without a branch below produce no view and are never registered.
            // markRequired then has no layout to flag for them, so a required field of that kind
            // does not block submit.
            editableFieldsList.forEach { field ->

                val operationLine = selectedOperation.operationLine

                val view = when(field.id)
                {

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

                    511 -> createAutoCompleteTextInput(
                        field, "Site", criteria().depotList,
                        FieldInitializer(this@OperationDetailsActivity, operationLine, 5),
                        ActivityCallback(this@OperationDetailsActivity, 6),
                        ItemMapper(15), ItemMapper(16))

                    512 -> createAutoCompleteTextInput(
                        field, criteria().depotLabels.secteur, criteria().emplacementList,
                        FieldInitializer(this@OperationDetailsActivity, operationLine, 6),
                        ActivityCallback(this@OperationDetailsActivity, 7),
                        ItemMapper(17), ItemMapper(18))

                    510 ->
                    {
                        // The lot number field uses its own search layout rather than
                        // createTextInput, so it gets no FieldTextWatcher.
                        val getter = FieldInitializer(this@OperationDetailsActivity, operationLine, 4)
                        val inflate = layoutInflater.inflate(R.layout.small_search_text_edit_item, null)
                        val viewTextInputLayout = inflate.findViewById<TextInputLayout>(R.id.textInputLayout)!!

                        viewTextInputLayout.run {
                            val editText : EditText? = viewTextInputLayout.editText

                            hint = if (field.required == 1) "N° Lot*" else "N° Lot"

                            getter(viewTextInputLayout)
                            // TYPE_NULL keeps the keyboard from editing the lot number. The value
                            // can only come from the search opened by the click listener below.
                            editText?.inputType= InputType.TYPE_NULL
                            editText?.onFocusChangeListener = EditTextFocusListener(editText, 1)

                            // The search is prefilled from the current lot: emplacement, depot,
                            // size and presentation are matched by code in the criteria lists. A
                            // code with no match leaves that filter entry null.
                            val lotStockSearchFilter = LotStockSearchFilter(
                                    criteria().emplacementList.find { it.code == preparationDetail.lotStockStolocatemplacement },
                                    criteria().depotList.find  { it.code == preparationDetail.lotStockStodepot },
                                    criteria().sizeList.find { it.unvCodeTypeUv == preparationDetail.articleArtsize },
                                    criteria().presentationList.find { it.code == preparationDetail.articleArtpresentation },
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
                        viewTextInputLayout
                    }

                    else ->null
                }
                view?.let {
                    // Registering by field id lets markRequired and the error scan in submit find
                    // this layout.
                    fieldLayouts[field.id] = it
                    this.addView(it)
                }
            }
        }
    }


    /**
     * The dialog cannot be dismissed by tapping outside it. The OK button is the only way out and
     * goes to DialogClickListener.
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
     * Does nothing for a field id that has no registered layout.
     */
    private fun markRequired(fieldId: Int)
    {
        fieldLayouts[fieldId]?.isErrorEnabled = true
        fieldLayouts[fieldId]?.error = "Champ obligatoire"
    }

    fun submit()
    {

        // errorLayouts is rebuilt on each submit as the map of column names to values handed to
        // validateState.
        errorLayouts.clear()

            // Null and negative quantities are rejected, and zero is accepted. The error goes on
            // the layout registered under -1.
            if (formValues.quantity == null || formValues.quantity!! < 0) {
                fieldLayouts[-1]?.isErrorEnabled = true
                fieldLayouts[-1]?.error = "La quantité doit être positive"
            }


        for (field in editableFieldsList)
            when (field.id) {

                502 -> {
                    if (field.required != 0 && formValues.comment == null) {

                        markRequired(field.id)
                    }
                }
                510 -> {
                    if (field.required != 0 && formValues.lotStock == null) {
                        markRequired(field.id)
                    }
                }
                511 -> {
                    if (field.required != 0 && formValues.depot == null) {
                        markRequired(field.id)
                    }
                }
                512 -> {
                    if (field.required != 0 && formValues.emplacement == null) {
                        markRequired(field.id)
                    }
                }
                513 -> {
                    if (field.required != 0 && formValues.row == null) {
                        markRequired(field.id)
                    }
                }
                514 -> {
                    if (field.required != 0 && formValues.order == null) {
                        markRequired(field.id)
                    }
                }
                520 -> {
                    if (field.required != 0 && formValues.dock == null) {
                        markRequired(field.id)
                    }
                }
                521 -> {
                    if (field.required != 0 && formValues.tub == null) {
                         markRequired(field.id)
                    }
                }

            }

        // Any registered layout still showing an error stops the submit here, whichever code set
        // it.
        if (fieldLayouts.values.find { it.error != null } != null)
        {
            UiUtils.showToast(1,
                this@OperationDetailsActivity,"Merci de vérifier votre saisie")
            return
        }

        // Quantity is always sent. Other columns are sent only for fields this operation type
        // makes editable, even when their value is null.
        errorLayouts["Oplquantity"] = formValues.quantity

        editableFieldsList.forEach {

           when (it.id) {

               502 -> {
                   errorLayouts["Oplcomment"] = formValues.comment
               }
               510 -> {
                   // Lot stock is sent by id, while depot and emplacement are sent by code.
                   errorLayouts["Oplnolotstock"] = formValues.lotStock?.id
               }
               511 -> {
                   errorLayouts["Opldepot"] = formValues.depot?.code
               }
               512 -> {
                   errorLayouts["Opllocatemplacement"] = formValues.emplacement?.code
               }
               513 -> {
                   errorLayouts["Opllocatrow"] = formValues.row
               }
               514 -> {
                   errorLayouts["Opllocatorder"] = formValues.order
               }
               520 -> {
                   errorLayouts["Oplnodock"] = formValues.dock
               }
               521 ->{
                   errorLayouts["Oplnotub"] = formValues.tub
               }
           }
       }
                // The line is identified by order number, order line number and operation code of
                // the selected operation.
                this@OperationDetailsActivity.viewModel.validateState(
                    selectedOperation.operationLine.oplnoorder,
                    selectedOperation.operationLine.oplnoorderline,
                    selectedOperation.operationLine.operationCode,
                    errorLayouts
                )

    }

}
