/*
 * These Robolectric tests drive the operations list screen against the stub server and check both
 * what it draws and the GET /Preparation queries it sends. Each test first calls start(), which
 * logs in through the API, loads the authenticated data and then builds the activity, waiting for
 * a first page of 50 rows. reload runs an action, waits until the view model's list state is no
 * longer Loading and returns the last decoded query, so a test can check the query and then the
 * adapter. Other helpers walk the view tree to find fields by hint, imitate drop-down taps and
 * tick rows of the ChecklistDialog used by the search, sort, visible-field and exclusion menus.
 */
package fr.fendato.arrachage.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PreparationListAdapter
import app.adapter.PreparationViewHolder
import app.checklist.CheckItemViewHolder
import app.checklist.ChecklistDialog
import app.checklist.ItemTouchCallback
import app.checklist.SortItemViewHolder
import com.google.android.material.textfield.TextInputLayout
import criteria.SearchCriterion
import fields.VisibleField
import fr.fendato.arrachage.AppTest
import fr.fendato.arrachage.R
import fr.fendato.arrachage.api.Api
import fr.fendato.arrachage.data.dataobjects.GroupedCheckBoxItem
import fr.fendato.arrachage.data.entities.Preparation
import fr.fendato.arrachage.data.entities.Preparation.Companion.isPreviousOperationValidated
import fr.fendato.arrachage.data.entities.Preparation.Companion.isValidated
import fr.fendato.arrachage.ui.viewmodels.ListOperationsViewModel
import fr.fendato.arrachage.utils.DataState
import fr.fendato.arrachage.utils.TextInputLayoutWithClearButton
import fr.fendato.arrachage.utils.formatDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListOperationActivityTest : AppTest() {
    private lateinit var activity: ListOperationActivity
    /**
     * These are getters, not stored values, so every use looks the view up again in whichever
     * activity is current; the home test replaces activity partway through.
     */
    private val rv get() = activity.findViewById<RecyclerView>(R.id.operation_type_search_text)!!
    private val adapter get() = rv.adapter as PreparationListAdapter
    private val panel get() = activity.findViewById<View>(R.id.operation_type_search_text_label)!!
    /**
     * A provider with the activity as owner hands back the view model instance the activity
     * already holds, so its listPreparationsState is the one the screen updates.
     */
    private val vm get() = ViewModelProvider(activity)[ListOperationsViewModel::class.java]

    /** Logged in as DUPONT with the lists loaded, as LoginActivity leaves things; the list shows its first page. */
    private fun start() {
        // The login activity is only created to reach its contextApp; the list activity built
        // below is expected to see the lists loaded here, since tests read
        // activity.contextApp.depots and emplacement.
        val contextApp = Robolectric.buildActivity(LoginActivity::class.java).create().get().contextApp
        runBlocking {
            val api = Api.instance("", "")
            // The token goes on the instance Api.instance returns; aServerErrorShowsItsMessage
            // later overwrites it on the same instance to make the next request fail.
            api.token = api.getApi().login(hashMapOf("Username" to "DUPONT", "Password" to "1234")).body()!!.token
            contextApp.loadAuthenticatedData()
        }
        activity = Robolectric.buildActivity(ListOperationActivity::class.java).setup().get()
        // 50 matches the top=50 page size, so this waits for exactly one full page.
        waitFor("the first page") { adapter.itemCount == 50 }
    }

    /** The decoded queries of the GET /Preparation requests. */
    private fun queries() = stub.requests.filter { it.startsWith("GET /Preparation?") }
        .map { URLDecoder.decode(it.substringAfter('?'), "UTF-8") }

    /** Runs [action], waits for the list's answer and gives the query sent. */
    private fun reload(action: () -> Unit): String {
        action()
        // The returned query is simply the last one recorded, so it only belongs to the action if
        // the action sent a request.
        waitFor("the list") { vm.listPreparationsState.value !is DataState.Loading }
        return queries().last()
    }

    /**
     * Runs every task queued on the main looper, so posted scroll, click and adapter updates have
     * landed before a test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun menu(id: Int) = activity.onOptionsItemSelected(RoboMenuItem(id))

    private fun row(i: Int): PreparationViewHolder {
        // A RecyclerView only keeps holders for rows that are laid out, so the row is scrolled
        // into view and the looper run before asking for its holder.
        rv.scrollToPosition(i)
        idle()
        return rv.findViewHolderForAdapterPosition(i) as PreparationViewHolder
    }

    /**
     * n runs from 0 to 7; badge 0 is the first shown field, as the tests compare it with the first
     * checked visible field.
     */
    private fun PreparationViewHolder.badge(n: Int) = listOf(checkBadge1, checkBadge2, checkBadge3, checkBadge4,
        checkBadge5, checkBadge6, checkBadge7, checkBadge8)[n].value as TextView
    /**
     * The cast fails with ClassCastException if the view's background is not a plain colour.
     */
    private fun background(v: View) = (v.background as ColorDrawable).color
    private fun color(id: Int) = activity.getColor(id)

    /**
     * Depth first with each parent before its children, e.g. a layout holding two fields gives the
     * layout, then the first field and its subtree, then the second.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())
    /**
     * Hints must match exactly and first throws NoSuchElementException when no TextInputLayout in
     * the panel has that hint.
     */
    private fun field(hint: String) = views(panel).filterIsInstance<TextInputLayout>().first { it.hint?.toString() == hint }

    /** A tap on entry [i] of the field's drop-down: its text goes in the field, then the listener. */
    private fun pick(til: TextInputLayout, i: Int) {
        val ac = til.editText as AutoCompleteTextView
        // Passing false stops the AutoCompleteTextView from filtering on the new text, so the
        // adapter keeps its full list and index i still points at the same entry.
        ac.setText(ac.adapter.getItem(i).toString(), false)
        // The listener is handed a throwaway ListView bound to the field's adapter so that a
        // listener reading parent.getItemAtPosition(i) gets the right entry.
        ac.onItemClickListener.onItemClick(ListView(activity).apply { adapter = ac.adapter }, null, i, i.toLong())
    }

    private fun checklist() = ShadowDialog.getLatestDialog() as ChecklistDialog

    /** Taps the check box of each row whose value, label or "(code)" is given. */
    private fun tick(d: ChecklistDialog, vararg keys: Any) = keys.forEach { key ->
        val i = d.items.indexOfFirst { (it as GroupedCheckBoxItem<*>).value == key || it.label == key || it.label.endsWith("($key)") }
        d.binding.recyclerView.scrollToPosition(i)
        idle()
        // Rows are either plain check rows or sortable rows; in both cases the check box is
        // clicked, so the dialog's own listener toggles the item.
        when (val h = d.binding.recyclerView.findViewHolderForAdapterPosition(i)) {
            is CheckItemViewHolder -> h.getCheckBox().performClick()
            else -> (h as SortItemViewHolder).getCheckBox().performClick()
        }
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    @Test
    fun pagesOfFiftyUntilAShortOneRowsDrawnByState() {
        start()
        // the bar's one title is its custom view
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE)
        // The first request pages from skip 0, keeps only lines whose OrderOrdeffectiveexpdate is
        // null and sorts on five keys by default.
        assertEquals(listOf("filter=OrderOrdeffectiveexpdate eq null&top=50&skip=0&orderby=OrderOrdnoorder ASC," +
            "OrderLineOdlartdesign ASC,Oploperationtype ASC,OrderOrdexpedate ASC,OrderCustomerCusname ASC"), queries())
        // A count that is a multiple of 50 means the last page was full, so a scroll far past the
        // end must ask for the next page at skip equal to the count, e.g. skip=50 after one page;
        // the loop stops once a short page arrives.
        while (adapter.itemCount % 50 == 0) {
            val n = adapter.itemCount
            assertTrue(reload { rv.scrollBy(0, 100_000) }.contains("top=50&skip=$n&"))
            assertTrue(adapter.itemCount > n)
        }
        // after the short last page, scrolling asks no more
        val sent = queries().size
        // Scrolling back up then down to the end again would trigger another load if paging were
        // still open.
        rv.scrollBy(0, -500); rv.scrollBy(0, 100_000); idle()
        assertEquals(sent, queries().size)
        val items = adapter.items
        // Order number is the first sort key, so the loaded rows must already be in that order.
        assertEquals(items.map { it.orderOrdnoorder }.sorted(), items.map { it.orderOrdnoorder })
        with(row(0)) {
            val p = items[0]
            // The reference reads "order number/arrangement" from the line's own fields.
            assertEquals("${p.orderOrdnoorder}/${p.orderLineOdlarrangement}", getOrderReference().text.toString())
            assertEquals(p.designationArticle, (designationText.value as TextView).text.toString())
            val shown = activity.contextApp.getVisibleFieldItems().filter { it.isChecked }
            // Badge 0 shows the customer's name followed by first name, and the number of visible
            // badges equals the number of checked visible fields.
            assertEquals(p.customerName + " " + p.orderCustomerCusfirstname, badge(0).text.toString())
            assertEquals(shown.size, (0 until 8).count { badge(it).visibility == View.VISIBLE })
        }
        // A validated line gets the extra-light green background and its quantity as
        // "validated/ordered", both formatted with formatDecimal.
        val validated = items.indexOfFirst { it.isValidated }
        with(row(validated)) {
            assertEquals(color(R.color.extra_light_green), background(itemView))
            assertEquals("${items[validated].validatedQty!!.formatDecimal()}/${items[validated].quantity.formatDecimal()}", getQuantityText().text.toString())
        }
        // CRITICAL lines get a red strip, WORRYING lines a yellow order reference.
        assertEquals(color(R.color.red), background(row(items.indexOfFirst { it.criticity == "CRITICAL" }).getStripView()))
        assertEquals(color(R.color.yellow), row(items.indexOfFirst { it.criticity == "WORRYING" }).getOrderReference().currentTextColor)
    }

    @Test
    fun aServerErrorShowsItsMessage() {
        start()
        // The expired token makes the stub reject the next list request; its message is shown as a
        // toast and the list is emptied.
        Api.instance("", "").token = "expired"
        reload { menu(R.id.action_reset_filter) }
        assertEquals("Unauthorized", toast())
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun searchPanelTakesEachKindOfFieldAndSendsTheCriteria() {
        start()
        // The filter item toggles the search panel: shown, hidden, then shown again.
        menu(R.id.action_filter)
        assertTrue(panel.isShown)
        menu(R.id.action_filter)
        assertFalse(panel.isShown)
        menu(R.id.action_filter)
        // Kept to check below that the field which the criteria dialog replaces gets no
        // suggestions.
        val firstCustomer = field("Client").editText as AutoCompleteTextView
        views(panel).filterIsInstance<Button>().first { it.text == "Paramètres de recherche" }.performClick()
        val d = checklist()
        // 7 criteria are checked by default: 3 more make 10, an 11th is refused
        tick(d, SearchCriterion.STOCK_ALERT, SearchCriterion.SPECIES, SearchCriterion.ARTICLE_DESIGNATION, SearchCriterion.CUSTOMER_TYPE)
        d.binding.btnValidate.performClick()
        assertEquals("Il faut séléctionner au maximum 10 champs.", toast())
        assertTrue(d.isShowing)
        // Ticking CUSTOMER_TYPE again unticks it, bringing the count back to 10, so validation now
        // closes the dialog.
        tick(d, SearchCriterion.CUSTOMER_TYPE)
        d.binding.btnValidate.performClick()
        assertFalse(d.isShowing)
        // The species criterion's field takes this label as its hint, so it is found by it below.
        val species = d.items.map { it as GroupedCheckBoxItem<*> }.first { it.value == SearchCriterion.SPECIES }.label
        // number; tapping the panel applies it from row 0
        val no = adapter.items[0].orderOrdnoorder
        field("N° commande").editText!!.setText("$no")
        // Tapping the panel both applies the criteria and hides it; the new query restarts paging
        // at skip=0.
        var q = reload { panel.performClick() }
        assertFalse(panel.isShown)
        assertTrue(q.contains("&ORDER_NUMBER=$no&") && q.contains("skip=0"))
        assertTrue(adapter.items.isNotEmpty() && adapter.items.all { it.orderOrdnoorder == no })
        menu(R.id.action_filter)
        // date from
        field("Expédition du").editText!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 3) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        field("N° de vague 1").editText!!.setText("V1")                            // text
        pick(field("Degré de criticité"), 2)                                        // fixed list
        field("Site du lot de stock").editText!!.setText(activity.contextApp.depots[0].code) // typed list
        val customer = field("Client").editText as AutoCompleteTextView             // customer search
        customer.setText("a")
        // Advances the main looper clock by 1300 ms so any task the typing scheduled for later
        // gets to run before waiting on the customer results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        waitFor("customers") { customer.adapter != null && customer.adapter.count > 0 }
        val found = customer.adapter.getItem(0).toString()
        // the field the dialog replaced gets nothing
        assertEquals(null, firstCustomer.adapter)
        pick(field("Client"), 0)
        // Tapping the end icon loads this criterion's values; the stub answers with three.
        val criterion = field(species)                                              // criterion search
        criterion.findViewById<View>(R.id.text_input_end_icon)!!.performClick()
        waitFor("criterion values") { criterion.editText.let { it is AutoCompleteTextView && it.adapter?.count == 3 } }
        pick(criterion, 0)
        q = reload { panel.performClick() }
        // DatePicker months are zero based, so month index 11 set above is sent as month 12;
        // Critique is the third entry of the criticity list and K1A the first species value.
        for (p in listOf("ORDER_NUMBER=$no", "EXPEDITION_DATE_FROM=2026-12-03", "ORDER_REFERENCE=V1", "STOCK_ALERT=Critique",
            "DEPOT=${activity.contextApp.depots[0].code}", "CUSTOMER=$found", "SPECIES=K1A"))
            assertTrue("$p in $q", q.contains(p))
    }

    @Test
    fun clearedFieldsDropTheirCriteriaCancelHidesResetReloads() {
        start()
        menu(R.id.action_filter)
        field("N° commande").editText!!.setText("7")
        // The site field is the custom layout with its own clear button, used below to empty it.
        val site = field("Site du lot de stock") as TextInputLayoutWithClearButton
        site.editText!!.setText("S")
        field("Expédition du").editText!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the date dialog's posted work so the field holds the date before the search.
        idle()
        val first = reload { panel.performClick() }
        for (p in listOf("&ORDER_NUMBER=7&", "&DEPOT=S&", "&EXPEDITION_DATE_FROM=")) assertTrue("$p in $first", first.contains(p))
        menu(R.id.action_filter)
        // Each field is emptied a different way: text set to empty, the clear button, and the date
        // field's end icon.
        field("N° commande").editText!!.setText("")
        site.clearButton!!.performClick()
        field("Expédition du").findViewById<View>(R.id.text_input_end_icon)!!.performClick()
        val sent = queries().size
        // This button hides the panel without sending a request, so the query count stays
        // unchanged.
        activity.findViewById<View>(R.id.operation_type_search_go_button)!!.performClick()
        assertFalse(panel.isShown)
        assertEquals(sent, queries().size)
        // Reset reloads from the first page and none of the three cleared criteria remain in the
        // query.
        val q = reload { menu(R.id.action_reset_filter) }
        assertFalse(q, q.contains("ORDER_NUMBER") || q.contains("DEPOT") || q.contains("EXPEDITION_DATE"))
        assertEquals(50, adapter.itemCount)
    }

    @Test
    fun validatedLinesFilter() {
        start()
        // Picking an entry here sends nothing by itself; the reset-filter item reloads, and its
        // query carries the pick: 1 for validated lines, 2 for lines to validate, 0 for no
        // condition.
        val field = activity.findViewById<TextInputLayout>(R.id.operation_type_search_field)!!
        pick(field, 1)
        assertTrue(reload { menu(R.id.action_reset_filter) }.contains("Oplvalidate ne null"))
        assertTrue(adapter.items.isNotEmpty() && adapter.items.all { it.isValidated })
        pick(field, 2)
        assertTrue(reload { menu(R.id.action_reset_filter) }.contains("Oplvalidate eq null"))
        assertTrue(adapter.items.none { it.isValidated })
        pick(field, 0)
        assertFalse(reload { menu(R.id.action_reset_filter) }.contains("Oplvalidate"))
    }

    @Test
    fun actionsToShowPickTheBadges() {
        start()
        // Opens the dialog of fields shown as badges; the tick below toggles ORDERCUSTOMER and
        // ORDER.
        menu(R.id.action_filterAction)
        val d = checklist()
        tick(d, VisibleField.ORDERCUSTOMER, VisibleField.ORDER)
        // Validating the choice reloads the list so the rows are redrawn with the new badges.
        reload { d.binding.btnValidate.performClick() }
        val shown = d.items.map { it as GroupedCheckBoxItem<*> }.filter { it.isChecked }
        with(row(0)) {
            // After the toggles the first checked field is ORDER, so badge 0 carries the line's
            // customer number.
            assertEquals(VisibleField.ORDER, shown[0].value)
            assertEquals(adapter.items[0].orderOrdnocustomer.toString(), badge(0).text.toString())
            assertEquals(shown.size, (0 until 8).count { badge(it).visibility == View.VISIBLE })
        }
    }

    @Test
    fun sortDialogFieldsOrderAndDirectionMakeTheOrderby() {
        start()
        menu(R.id.action_OperationFields)
        val d = checklist()
        // Ticking these three unticks them, so of the five default sort keys only order number and
        // customer name are left.
        tick(d, "Désignation article", "Opération", "Date d’expédition")
        val list = d.binding.recyclerView
        fun holder(i: Int): RecyclerView.ViewHolder { list.scrollToPosition(i); idle(); return list.findViewHolderForAdapterPosition(i)!! }
        // "Nom client" dragged up to the top, a row at a time, then "N° commande" (now second) turned descending
        for (i in 4 downTo 1) ItemTouchCallback(d, 1).onMove(list, holder(i), holder(i - 1))
        ((holder(1) as SortItemViewHolder).sortButton.value as View).performClick()
        val q = reload { d.binding.btnValidate.performClick() }
        assertTrue(q, q.endsWith("&orderby=OrderCustomerCusname ASC,OrderOrdnoorder DESC"))
        val names = adapter.items.map { it.customerName }
        // With customer name now the first key, the loaded rows are ordered by it.
        assertEquals(names.sorted(), names)
    }

    @Test
    fun excludedDepotsAndEmplacementsBecomeNotIn() {
        start()
        val depot = activity.contextApp.depots[0].code
        val place = activity.contextApp.emplacement[0].code
        menu(R.id.action_filterDepotsToExclude)
        var d = checklist()
        tick(d, depot)
        // An excluded depot becomes a not(... in (...)) clause on OrderLineLotStockStodepot.
        assertTrue(reload { d.binding.btnValidate.performClick() }.contains("not(OrderLineLotStockStodepot in ('$depot'))"))
        menu(R.id.action_filterEmplacementToExclude)
        d = checklist()
        tick(d, place)
        var q = reload { d.binding.btnValidate.performClick() }
        // The emplacement exclusion is added and the earlier depot one is kept, so both clauses
        // are sent.
        assertTrue(q, q.contains("not(OrderLineLotStockStolocatemplacement in ('$place'))") && q.contains("Stodepot"))
        assertTrue(adapter.items.none { it.orderLineLotStockStolocatemplacement == place })
        menu(R.id.action_filterDepotsToExclude)
        d = checklist()
        // The reopened depot dialog is validated untouched, and the depot condition leaves the
        // query, so it opens with nothing ticked.
        q = reload { d.binding.btnValidate.performClick() }
        assertFalse(q.contains("Stodepot"))
    }

    @Test
    fun multiValidationOfASelectionWithARefusedLine() {
        start()
        val items = adapter.items
        // A line still to validate whose previous step is done, so the server accepts it.
        val ok = items.indexOfFirst { !it.isValidated && it.isPreviousOperationValidated }
        // on another order line: validating ok first would let its next step through
        val refused = items.indexOfFirst { !it.isPreviousOperationValidated && (it.orderOrdnoorder to it.orderLineOdlnoorderline) != (items[ok].orderOrdnoorder to items[ok].orderLineOdlnoorderline) }
        // Any third row; it is tapped twice below so that it leaves the selection again.
        val other = (0 until 50).first { it != ok && it != refused }
        fun counter() = views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.endsWith("sélectionné(s)") }
        // A long press starts selection mode with one row; plain taps then add or remove rows.
        row(ok).itemView.performLongClick()
        assertEquals(" 1 sélectionné(s)", counter()!!.text)
        row(refused).itemView.performClick()
        row(other).itemView.performClick()
        row(other).itemView.performClick()
        assertEquals(" 2 sélectionné(s)", counter()!!.text)
        activity.onActionItemClicked(null, RoboMenuItem(R.id.action_multi_validation))
        waitFor("the answer") { ShadowDialog.getLatestDialog() is AlertDialog }
        // The whole selection goes in one PUT, and the server's answer names the refused line in a
        // dialog.
        assertEquals(1, stub.requests.count { it.startsWith("PUT /OperationLine/MultipleValidation") })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("Les lignes séléctionnées sont validés avec succès, sauf :\n -${items[refused].orderOrdnoorder}:\n    L'étape précédente"))
        // items was read before the action, yet it now shows the accepted line validated and the
        // refused one not.
        assertTrue(items[ok].isValidated && !items[refused].isValidated)
        assertEquals(color(R.color.extra_light_green), background(row(ok).itemView))
        // the selection ended with the action
        assertFalse(counter()?.isShown ?: false)
        assertFalse(adapter.selectionMode)
        assertTrue(adapter.selectedPositions.isEmpty())
    }

    @Test
    fun aRowOpensTheDetailsAndTheUpdatedLineComesBack() {
        start()
        // a row still leaving after a reload is no line: a tap or a long press on it does nothing
        val leaving = row(0).itemView
        // The tap and long press run after the reset has started, on a row of the old list.
        reload { menu(R.id.action_reset_filter); leaving.performClick(); leaving.performLongClick() }
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertFalse(adapter.selectionMode)
        val i = adapter.items.indexOfFirst { !it.isValidated }
        row(i).itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OperationDetailsActivity::class.java.name, started.intent.component?.className)
        // The details screen is opened for a result with request code 99, carrying the tapped line
        // as a serializable extra.
        assertEquals(99, started.requestCode)
        val line = started.intent.getSerializableExtra("OperationLineUpdatedBundle") as Preparation
        assertEquals(adapter.items[i], line)
        // Setting a validation date and a validated quantity equal to the quantity makes the line
        // count as validated.
        val updated = line.copy(validationDate = "2026-12-18T10:00:00", validatedQty = line.quantity)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("OperationLineUpdatedBundle", updated))
        // The returned object itself replaces the line at the same position, and the row is
        // redrawn green.
        assertTrue(adapter.items[i] === updated)
        assertEquals(color(R.color.extra_light_green), background(row(i).itemView))
    }

    @Test
    fun homeGoesBackToLoginBackAsksToConfirm() {
        start()
        // the platform finishes a root activity that is no launcher (Robolectric would keep it)
        shadowOf(activity).setIsTaskRoot(false)
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        // The finished activity is replaced by a new one for the home check.
        activity = Robolectric.buildActivity(ListOperationActivity::class.java).setup().get()
        // Home starts the login screen and finishes the list.
        menu(R.id.action_home)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
