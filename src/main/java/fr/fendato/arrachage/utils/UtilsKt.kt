@file:JvmName("UtilsKt")

package fr.fendato.arrachage.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlin.system.exitProcess

// Création simple de toast
fun Any.toast(context: Context, duration: Int = Toast.LENGTH_LONG) {
    // A Toast must be shown on the main thread, so calls from other threads are posted there. The
    // application context keeps no activity alive until it runs.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        // current thread is UI thread
        Toast.makeText(
            context.applicationContext,
            this.toString(),
            duration
        ).show()
    } else {
        // current thread is not UI thread
        Handler(Looper.getMainLooper()).post {
            // Switch to UI-Main-thread for the Toast.
            Toast.makeText(
                context.applicationContext,
                this.toString(),
                duration
            ).show()
        }
    }
}

// Extension pour le formatage d'un décimal
fun Float.formatDecimal(): Number {

    // Drops the fraction only when the value is whole: 3.0f gives Int 3, 3.5f stays Float 3.5.
    return toInt().let {
        if (this == it.toFloat()) it else this
    }

}

// Redémarrage de l'application
fun restartApplication(activity: Activity) {
    val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
    // Finishes every activity of the task, queues the launcher activity, then kills the process so
    // the relaunch starts from a fresh process.
    activity.finishAffinity()
    activity.startActivity(intent)
    exitProcess(0)
}

/**
 * Display patterns use day first; SQL patterns use year first. The current-date helpers below
 * repeat these strings inline and must be kept in step.
 */
const val FORMAT_DATE_FOR_JAVA = "dd/MM/yyyy"
const val FORMAT_DATE_TIM_FOR_JAVA = "dd/MM/yyyy - HH:mm"

const val FORMAT_DATE_FOR_SQL = "yyyy-MM-dd"
const val FORMAT_DATETIME_SQL = "yyyy-MM-dd'T'HH:mm:ss"

// Insertion date au format JAVA
fun getDateStringJavaFormat(date: Date?): String? {
    // date au format java => jj/mm/aaaa
    val dateFormat = SimpleDateFormat(FORMAT_DATE_FOR_JAVA)
    return date?.let { dateFormat.format(it) }
}

// Insertion date et heure au format JAVA
fun getDateTimeStringJavaFormat(date: Date?): String? {
    // date au format java => jj/mm/aaaa - HH:MM
    val dateFormat = SimpleDateFormat(FORMAT_DATE_TIM_FOR_JAVA)
    return date?.let { dateFormat.format(it) }
}

// Insertion date au format SQL
fun getDateStringSQLFormat(date: Date?): String? {
    // date au format SQL => aaaa-mm-jj
    val dateFormat = SimpleDateFormat(FORMAT_DATE_FOR_SQL)
    return date?.let { dateFormat.format(it) }
}

// Récupération date au format SQL
fun getDateSqlFormat(date: String?): Date? {
    if (date == null) return null
    try {
        // parse reads from the start and ignores trailing text, so a date-time string also parses
        // here, keeping only the date.
        val dateFormat = SimpleDateFormat(FORMAT_DATE_FOR_SQL).parse(date)
        return dateFormat
    } catch (e: ParseException) {
        // Unparsable text is logged and returns null, like a null input.
        e.printStackTrace()
    }
    return null
}

// Récupération date et heure au format SQL
fun getDateTimeSqlFormat(date: String?): Date? {
    if (date == null) return null
    try {
        val dateFormat = SimpleDateFormat(FORMAT_DATETIME_SQL).parse(date)
        return dateFormat
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return null
}

fun getCurrentDateTime(): String {
    return SimpleDateFormat("dd/MM/yyyy - HH:mm").format(System.currentTimeMillis())
}

fun getCurrentDateTimeSQL(): String {
    return SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss").format(Date())
}

fun getCurrentDate(): String {
    return SimpleDateFormat("dd/MM/yyyy").format(System.currentTimeMillis())
}

fun getCurrentDateSql(): String {
    return SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
}

/**
 * Today shifted by delay days, negative going back; formatting then parsing drops the time, so the
 * result is local midnight.
 */
fun getCriticDate(delay: Int): Date? {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, delay)
    return getDateSqlFormat(
        getDateStringSQLFormat(calendar.time)
    )
}

fun <K, V> HashMap<K, V>.toGson(): JsonObject {
    val jsonObject = JsonObject()
    val converter = Gson()
    // Keys become their toString(); two keys with the same text leave only the last value.
    for ((key, value) in this) {
        jsonObject.add(
            key.toString(),
            converter.toJsonTree(value)
        )
    }
    return jsonObject
}

// Masquer le clavier à partir d'une vue
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard even when it was opened explicitly.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
