/*
 * These Robolectric tests check the operation details screen against the stub server: its steps
 * and fields, the lot picker, and validation of a line. The @Before step logs in through the API
 * and loads the authenticated data; preparation() then fetches one line by order, line number and
 * operation type, and open() passes it in the intent just as the list screen does, waiting for the
 * steps to appear. Helpers flatten the displayed rows to "title value" strings, fetch a field
 * layout by its id, click validate and run the looper, and count PATCH requests so a test can tell
 * whether anything was sent.
 */
package fr.fendato.arrachage.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fr.fendato.arrachage.AppTest
import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.ui.dialogs.LotPickerDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OperationDetailsActivityTest : AppTest() {

    /** Logs in as DUPONT and loads the authenticated lists into the app's one ContextApp. */
    @Before
    fun login() {
        val contextApp = Robolectric.buildActivity(LoginActivity::class.java).setup().get().contextApp
        runBlocking {
            // The stub's URL and society "01" are set on the Api instance that the screen's own
            // requests use afterwards.
            val api = Api.instance(stub.url(), "01")
            api.token = api.getApi().login(hashMapOf("Username" to "DUPONT", "Password" to "1234")).body()!!.token
            contextApp.loadAuthenticatedData()
        }
    }

    /**
     * The filter selects one line by order, line number and operation type; data[0] throws if
     * nothing matched.
     */
    private fun preparation(order: Int, line: Int, type: String): Preparation = runBlocking {
        Api.instance(stub.url(), "01").getApi().getPreparations(
            "OrderOrdnoorder eq $order and OrderLineOdlnoorderline eq $line and Oploperationtype eq '$type'",
            HashMap(), 1, 0, null
        ).body()!!.data[0]
    }

    /** Opens the screen as the list does, with the line in the intent, and waits for its steps. */
    private fun open(p: Preparation?): OperationDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OperationDetailsActivity::class.java)
        // With a null line the intent carries no extra, which is the case the error-dialog test
        // opens.
        p?.let { intent.putExtra("OperationLineUpdatedBundle", it) }
        val activity = Robolectric.buildActivity(OperationDetailsActivity::class.java, intent).setup().get()
        // Without a line no steps load, so there is nothing to wait for.
        if (p != null) waitFor("steps") { (activity.binding.rvSteps.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun rows(a: OperationDetailsActivity) = (0 until a.binding.llDisplayedFields.childCount).map {
        val row = a.binding.llDisplayedFields.getChildAt(it)
        // Each row becomes its title text followed directly by its value, e.g. "Site : " then the
        // depot designation.
        row.findViewById<TextView>(fr.fendato.arrachage.R.id.titleTextView)!!.text.toString() +
                row.findViewById<TextView>(fr.fendato.arrachage.R.id.valueTextView)!!.text
    }

    /**
     * fieldLayouts is keyed by field id; the !! throws when the selected step has no field with
     * that id.
     */
    private fun field(a: OperationDetailsActivity, id: Int) = a.fieldLayouts[id]!!

    private fun validate(a: OperationDetailsActivity) {
        a.binding.btnValiderOperation.performClick()
        // Validation work posted to the main looper runs before the test asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun patches() = stub.requests.count { it.startsWith("PATCH /OperationLine") }

    @Test
    fun opensOnALineWithItsStepsFieldsAndValuesOfTheValidatedLine() {
        // order 24001 line 1: ARR validated (quantity 9 of 10), PRE and EXP to do
        val a = open(preparation(24001, 1, "ARR"))
        assertEquals("Commande #24001", a.supportActionBar!!.title)
        val steps = a.binding.rvSteps.adapter!!
        // The line has three steps, ARR, PRE and EXP, with ARR selected on opening.
        assertEquals(3, steps.itemCount)
        assertEquals("ARR", a.binding.currentOperation!!.operationType.operationCode)
        val rows = rows(a)
        assertEquals(13, rows.size)
        assertEquals("Date Exp. Prévue : ", rows[0].substring(0, 19))
        assertTrue(rows.toString(), rows.contains("Site : " + a.preparationDetail.lotStockDepotPardesignation))
        // The quantity field is filled from the validated quantity, 9 for this line.
        assertEquals("9", a.binding.TIQty.editText!!.text.toString())
        // Field 510 shows the line's lot number, and field 511 a value ending in a closing
        // parenthesis.
        assertEquals(a.selectedOperation.operationLine.oplnolotstock.toString(), field(a, 510).editText!!.text.toString())
        assertTrue(field(a, 511).editText!!.text.toString().endsWith(")"))
    }

    @Test
    fun aTapOnAnotherStepShowsThatStepsFields() {
        val a = open(preparation(24001, 1, "ARR"))
        val rv = a.binding.rvSteps
        // Measuring and laying out the RecyclerView by hand creates its view holders, without
        // which findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 200)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("PRE", a.selectedOperation.operationType.operationCode)
        assertEquals(16, rows(a).size)
        // Selecting PRE rebuilds the field layouts, so only the ids of that step's fields are left
        // as keys.
        assertEquals(setOf(-1, 502, 511, 512, 513, 514), a.fieldLayouts.keys)
        // PRE shows the quantity of the step before it, the 9 validated on ARR.
        assertTrue(rows(a).any { it.startsWith("Quantité étape précédente : 9") })
    }

    /** Opens the lot picker from the lot field and searches, as the user does. */
    private fun searchLots(a: OperationDetailsActivity): Pair<LotPickerDialog, RecyclerView> {
        // Tapping the lot field opens the picker, and its search button starts the first lot
        // search.
        field(a, 510).editText!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LotPickerDialog
        dialog.findViewById<android.view.View>(fr.fendato.arrachage.R.id.btn_search)!!.performClick()
        val lots = dialog.findViewById<RecyclerView>(fr.fendato.arrachage.R.id.rv_lots)!!
        waitFor("lots") { (lots.adapter?.itemCount ?: 0) > 0 }
        // Same layout step as for the steps list, so the lot rows get holders.
        lots.measure(0, 0); lots.layout(0, 0, 1000, 2000)
        return dialog to lots
    }

    @Test
    fun theLotFieldOpensThePickerWhosePickFillsTheField() {
        val a = open(preparation(24001, 1, "ARR"))
        val (dialog, lots) = searchLots(a)
        val genre = dialog.findViewById<TextInputLayout>(fr.fendato.arrachage.R.id.TI_genre)!!
        // The picker's genre field starts with the line's article sort.
        assertEquals(a.preparationDetail.artSort, genre.editText!!.text.toString())
        val query = stub.requests.last { it.contains("/AdvancedSearchLotstock") }
        // The first lot search asks for 20 lots from skip 0 and filters on ArticleArtsort.
        assertTrue(query, query.contains("skip=0") && query.contains("top=20") && query.contains("ArticleArtsort"))
        // a row leaving for a new search is no lot: its tap does nothing
        val leaving = lots.findViewHolderForAdapterPosition(0)!!.itemView
        dialog.findViewById<android.view.View>(fr.fendato.arrachage.R.id.btn_search)!!.performClick()
        leaving.performClick()
        // The tap on the leaving row picked nothing, so the picker is still open.
        assertTrue(dialog.isShowing)
        waitFor("lots") { lots.adapter!!.itemCount > 0 }
        lots.measure(0, 0); lots.layout(0, 0, 1000, 2000)
        val row = lots.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's first child shows the lot id, which the pick copies into the field and into
        // formValues.lot.
        val id = (row as android.view.ViewGroup).getChildAt(0) as TextView
        row.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(id.text.toString(), field(a, 510).editText!!.text.toString())
        assertEquals(id.text.toString(), a.formValues.lot!!.id.toString())
    }

    /**
     * Decodes the whole recorded request line of the latest lot search.
     */
    private fun lotQuery() = java.net.URLDecoder.decode(stub.requests.last { it.contains("/AdvancedSearchLotstock") }, "UTF-8")

    private fun search(a: OperationDetailsActivity, dialog: LotPickerDialog) {
        dialog.findViewById<android.view.View>(fr.fendato.arrachage.R.id.btn_search)!!.performClick()
        // Waits on the view model's lot state rather than on rows, so a search that returns no
        // lots also ends the wait.
        waitFor("lots") { a.viewModel.lotStockListLiveData.value !is fr.fendato.arrachage.utils.DataState.Loading }
    }

    @Test
    fun aFilteredDropDownPickAndAResetKeepFieldsAndConditionsTogether() {
        val a = open(preparation(24001, 1, "ARR"))
        val (dialog, _) = searchLots(a)
        fun dropDown(id: Int) = dialog.findViewById<TextInputLayout>(id)!!.editText as AutoCompleteTextView
        // typed text narrows the sites to the second one, whose entry is then the first shown
        val site = dropDown(fr.fendato.arrachage.R.id.TI_site)
        // The second site's entry; once typed, the filtered list holds only that entry, at
        // position 0.
        val second = site.adapter.getItem(1)
        site.setText(second.toString())
        // Filtering runs asynchronously, so the test waits for the adapter to shrink to one entry.
        waitFor("the filtered sites") { site.adapter.count == 1 }
        site.onItemClickListener.onItemClick(ListView(a).apply { adapter = site.adapter }, null, 0, 0)
        // a picked sector, then reset: the field empties with its condition
        val sector = dropDown(fr.fendato.arrachage.R.id.TI_secteur)
        sector.setText(sector.adapter.getItem(0).toString(), false)
        sector.onItemClickListener.onItemClick(ListView(a).apply { adapter = sector.adapter }, null, 0, 0)
        search(a, dialog)
        // The picked site shows up as a Stodepot condition with the code of the second depot, and
        // the picked sector as a Stolocatemplacement condition.
        assertTrue(lotQuery(), lotQuery().contains("Stodepot eq '${a.contextApp.depots[1].code}'") && lotQuery().contains("Stolocatemplacement"))
        dialog.findViewById<android.view.View>(fr.fendato.arrachage.R.id.btn_reinit)!!.performClick()
        // Reset empties the sector field, and the next search no longer carries its condition.
        assertEquals("", sector.text.toString())
        search(a, dialog)
        assertFalse(lotQuery(), lotQuery().contains("Stolocatemplacement"))
    }

    @Test
    fun aClosedPickerLeavesTheNextOneItsLots() {
        val a = open(preparation(24001, 1, "ARR"))
        val (first, firstLots) = searchLots(a)
        val shown = firstLots.adapter!!.itemCount
        first.findViewById<android.view.View>(fr.fendato.arrachage.R.id.btn_close)!!.performClick()
        searchLots(a)
        // The first picker's list is read after a second picker has searched: closing the first
        // one must not have emptied the lots it shows.
        assertEquals(shown, firstLots.adapter!!.itemCount)
    }

    @Test
    fun validateSendsTheLineAndReturnsTheRefreshedOne() {
        // order 24004 line 1: EXP to do, N° de quai required
        val a = open(preparation(24004, 1, "EXP"))
        // Field 520 is required for this step; filling it lets validation send the line.
        field(a, 520).editText!!.setText("Q7")
        validate(a)
        waitFor("the result") { a.isFinishing }
        assertEquals(1, patches())
        val result = shadowOf(a).resultIntent.getSerializableExtra("OperationLineUpdatedBundle") as Preparation
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertNotNull(result.validationDate)
        // The returned line carries the server's validation date and validated quantity, 55 here.
        assertEquals(55f, result.validatedQty)
    }

    @Test
    fun aPickedLotClearsItsErrorSoTheSecondTryIsSent() {
        // order 24002 line 1: ARR to do, lot and site required
        val a = open(preparation(24002, 1, "ARR"))
        // With a negative quantity and no lot the first try is refused, and the lot field is
        // marked required.
        a.binding.TIQty.editText!!.setText("-2")
        validate(a)
        assertEquals("Champ obligatoire", field(a, 510).error)
        a.binding.TIQty.editText!!.setText("3")
        // Picking the first lot clears the lot field's error without validating again.
        searchLots(a).second.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(null, field(a, 510).error)
        val site = field(a, 511).editText as AutoCompleteTextView
        // Picking the first site fills the other required field before the second try.
        site.onItemClickListener.onItemClick(ListView(a).apply { adapter = site.adapter }, null, 0, 0)
        validate(a)
        waitFor("the result") { a.isFinishing }
        // Exactly one PATCH was sent, so the refused first try sent nothing.
        assertEquals(1, patches())
        assertNotNull((shadowOf(a).resultIntent.getSerializableExtra("OperationLineUpdatedBundle") as Preparation).validationDate)
    }

    @Test
    fun aMissingRequiredFieldIsMarkedAndNothingIsSent() {
        val a = open(preparation(24004, 1, "EXP"))
        validate(a)
        // The empty required field is marked and no PATCH goes out.
        assertEquals("Champ obligatoire", field(a, 520).error)
        assertEquals(0, patches())
        assertFalse(a.isFinishing)
    }

    @Test
    fun aNegativeQuantityIsRefused() {
        val a = open(preparation(24004, 1, "EXP"))
        field(a, 520).editText!!.setText("Q7")
        a.binding.TIQty.editText!!.setText("-3")
        validate(a)
        // A negative quantity is refused on the quantity field before anything is sent.
        assertEquals("La quantité doit être positive", a.binding.TIQty.error)
        assertEquals(0, patches())
    }

    @Test
    fun theServersFieldErrorsAreShownOnA400() {
        val a = open(preparation(24004, 1, "EXP"))
        field(a, 520).editText!!.setText("Q7")
        // A quantity of 1000 passes the local checks, but the stub rejects it with a 400 carrying
        // field errors.
        a.binding.TIQty.editText!!.setText("1000")
        validate(a)
        // Waits until the one PATCH has been answered, the progress dialog has closed and the line
        // is still unvalidated.
        waitFor("the answer") { a.operationLineToUpdate.validationDate == null && !a.progressDialog.isShowing && patches() == 1 }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(" Erreur Quantité: La quantité dépasse"))
        assertFalse(a.isFinishing)
    }

    @Test
    fun withoutALineAnErrorDialogClosesTheScreenAndUpGoesBack() {
        val a = open(null)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Without a line in the intent an error dialog appears, and its positive button closes the
        // screen.
        assertEquals("Vos données ne sont pas validées", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(a.isFinishing)

        val b = open(preparation(24001, 1, "ARR"))
        // Up on a normally opened screen finishes it.
        b.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(b.isFinishing)
    }
}
