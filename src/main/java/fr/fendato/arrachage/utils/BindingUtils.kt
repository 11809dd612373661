package fr.fendato.arrachage.utils

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import fr.fendato.arrachage.ContextApp
import fr.fendato.arrachage.data.entities.SoftUser

// Binding adapter pour les autoCompleteTextView
object BindingUtils {

    /**
     * Fills the dropdown from contextApp.softUsers; ArrayAdapter shows each SoftUser through its
     * toString().
     */
    @JvmStatic
    @BindingAdapter("android:contextApp")
    fun setEntries(view: AutoCompleteTextView, contextApp: ContextApp) {

        // Remplissage des l'autoCompleteTextView avec la liste des utilisateurs
        val adapter = ArrayAdapter(
            view.context, android.R.layout.simple_spinner_dropdown_item,
            contextApp.softUsers
        )
        view.setAdapter(adapter)

        // Au click on récupére les valeurs de l'utilisateur
        view.setOnItemClickListener { parent, _, position, _ ->

            // Modification de la variable globale
            contextApp.selectedUser = parent.getItemAtPosition(position) as SoftUser
            // selectedUser is assigned first because userId is read from it; userId holds
            // sofNoUser as text.
            contextApp.setUserId(contextApp.selectedUser!!.sofNoUser.toString())
        }

    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setSoftUser(view: AutoCompleteTextView, value: SoftUser?) {
        // Passing false to setText stops the dropdown from filtering and opening when the model
        // sets the text; null clears the field.
        if (value == null) {
            view.setText("", false)
        } else {
            view.setText(value.sofName, false)
        }
    }

    /**
     * Returning on equal text avoids resetting the cursor and firing text watchers again on every
     * rebind.
     */
    @JvmStatic
    @BindingAdapter("android:text")
    fun setInt(view: TextView, value: Int) {
        // On vérifie que la valeur n'est pas identique à l'existante
        if (value.toString() == view.text.toString()) return
        // On affecte la valeur (et on évite l'erreur sur le min val)
        view.text = if (value == Int.MIN_VALUE) "" else value.toString()
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setSoftUser(view: TextView, value: SoftUser?) {
        if (value == null) {
            view.text = ""
        } else {
            view.text = value.sofName
        }
    }

}
