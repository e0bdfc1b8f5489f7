/*
 * Hosts a ChildView in edit mode for changing an existing child's name, birthday, sex and picture.
 * onViewCreated fills the view from the EditChildViewModel streams and registers this fragment as
 * its listener. The view then calls back here to save, to hide the keyboard and to ask for
 * permissions. Permission and activity results arrive at this fragment and are routed back to the
 * view, so the library and camera pickers run only after the needed grants. A save turns the
 * birthday into text, sends it through the view model and reloads the profile only on success.
 */
package ru.alnora.teremoktv.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.data.user.profile.Sex
import ru.alnora.teremoktv.view.ChildView
import ru.alnora.teremoktv.viewmodel.EditChildViewModel

class EditChildFragment : BaseFragment(), ChildView.ChildListener {
    companion object {}

    override val layoutId: Int = R.layout.fragment_edit_child

    /**
     * Must be set before onCreate, which reads it to build editChildViewModel.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @BindView(R.id.editChild) lateinit var editChild: ChildView

    lateinit var editChildViewModel: EditChildViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picker results so ChildView can take in the image it asked for.
        editChild.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            // storage permissions
            121 -> {
                // Every requested grant must be given. With results GRANTED, DENIED nothing
                // happens and the user has to act again. Entries follow the order of the array
                // passed in onStoragePermissionDenied.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED){
                    this.editChild.pickFromLibrary()
                }
            }
            // camera and storage permissions
            122 -> {
                // All three entries must be GRANTED, in the order camera, read storage, write
                // storage, as requested in onCameraPermissionDenied.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED){
                    this.editChild.takePhoto()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        editChildViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(EditChildViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mode and listener are set before the subscriptions, so any value or callback reaches a
        // view that is already set up for editing.
        editChild.childMode = ChildView.ChildMode.EDIT_CHILD
        editChild.listener = this
        // Each stream pushes one field into the view, and each field is applied on its own as its
        // value arrives.
        addDisposable(editChildViewModel
            .getChildBirthday()
            .subscribe {
                editChild.childBD = it
            })
        addDisposable(editChildViewModel
            .getChildAvatar()
            .subscribe {
                editChild.childImage = it
            })
        addDisposable(editChildViewModel
            .getChildName()
            .subscribe {
                editChild.childName = it
            })
        addDisposable(editChildViewModel
            .getChildSex()
            .subscribe {
                editChild.childSex = it
            })
    }

    override fun onItemSelected(item: ListItemData) {
        TODO("not implemented")
    }

    override fun onItemAction(signalId: String, action: Int) {
        TODO("not implemented")
    }

    override fun onChildSaved(name: String, dateMillis: Long, sex: Sex, path: String?) {
        val selectedDate =
            Date(dateMillis)
        // Locale.US keeps the digits and separators fixed whatever the device locale. The pattern
        // gives a two-digit day and month and a four-digit year, joined by dots. The day comes
        // from the device's default time zone, so the same millis can give a different day in
        // another zone.
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        val formattedDate = format.format(selectedDate)

        addDisposable(editChildViewModel
            .saveChild(name, formattedDate, sex, path)
            .subscribe {
                // On error the child state is kept so the user can retry. The toast text may be
                // null if no network error is attached. Only a successful save reloads the
                // profile.
                if(it.isError){
                    Toast.makeText(activity, it.networkError?.errorMessage, Toast.LENGTH_SHORT).show()
                }
                else {
                    editChildViewModel.reloadProfile()
                }
            })
    }

    override fun onStoragePermissionDenied() {
        // The results come back through onRequestPermissionsResult under code 121, with the grant
        // entries in this array's order.
        this.requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            121
        )
    }

    override fun onCameraPermissionDenied() {
        // The camera is asked for first, then both storage permissions; the results arrive under
        // code 122 in that order.
        this.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            122
        )
    }

    override fun onSaveClicked() {
        // The keyboard is hidden only when some view in the activity has focus. HIDE_NOT_ALWAYS
        // leaves it open if it was shown forced.
        activity?.currentFocus?.let { view ->
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun onStartActivityForResult(intent: Intent, requestCode: Int) {
        // Started from the fragment, so the result returns to this fragment's onActivityResult and
        // from there to ChildView.
        startActivityForResult(intent, requestCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
