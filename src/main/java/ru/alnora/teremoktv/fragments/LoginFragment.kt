/*
 * Runs sign-in and sign-up on one screen. Button clicks go through onClickButtonItem, which either
 * switches views or calls submitForm to check the email and password with LoginViewModel. Login
 * goes straight to the server. Registration first checks the email, then shows the child form and
 * keeps the credentials in pendingCredentials until ChildView calls onChildSaved. Both paths end
 * in loadProfileAndProceed, which moves on once the profile arrives. The busy flag is shared by
 * all these steps, and the fragment passes permission answers and activity results for the avatar
 * on to createChild.
 */
package ru.alnora.teremoktv.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ViewSwitcher

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.OnClick

import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.dialog.InfoDialogs
import ru.alnora.teremoktv.schedulers.Schedulers
import ru.alnora.teremoktv.viewmodel.LoginViewModel
import ru.alnora.teremoktv.viewmodel.ScreenNames

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.data.user.profile.Sex
import ru.alnora.teremoktv.view.ChildView

class LoginFragment : BaseFragment(), ChildView.ChildListener {
    @BindView(R.id.loginSwitcher)
    lateinit var loginSwitcher: ViewSwitcher
    @BindView(R.id.registrationSwitcher)
    lateinit var registrationSwitcher: ViewSwitcher

    @BindView(R.id.authEmailInput)
    lateinit var emailInput: AutoCompleteTextView
    @BindView(R.id.authPasswordInput)
    lateinit var passwordInput: EditText

    @BindView(R.id.regEmailInput)
    lateinit var regEmailInput: AutoCompleteTextView
    @BindView(R.id.regPasswordInput)
    lateinit var regPasswordInput: EditText

    @BindView(R.id.createChild)
    lateinit var createChild: ChildView

    lateinit var loginViewModel: LoginViewModel
    /**
     * Set while a form is checked or sent. onClickButtonItem ignores every click while it is set.
     * It is cleared by showErrorDialog, showRegistrationConfirm and the profile's arrival.
     */
    private var busy = false
    override val layoutId = R.layout.fragment_login

    private var suggestions: MutableList<String> = mutableListOf()
    /**
     * Holds the email and password that passed checkEmail. onChildSaved sends nothing while this
     * is null, so saving the child form before that check has no effect.
     */
    private var pendingCredentials: Pair<String, String>? = null

    lateinit var schedulers: Schedulers

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is fetched before super.onCreate, so viewModelFactory must already be
        // assigned; reading an unset lateinit property throws.
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    @OnClick
    fun onClickButtonItem(view: View) {
        // Dropping clicks while busy stops a second tap on authButton or regButton from starting a
        // parallel request.
        if (busy) return

        when (view.id) {
            R.id.toRegButton -> {
                switchLoginMode(true)
            }
            R.id.back_button -> {
                switchLoginMode(false)
            }
            R.id.authButton -> {
                submitForm(false)
            }
            R.id.regButton -> {
                submitForm(true)
            }

            R.id.skipButton -> {
                // Skipping goes to the first entry of ScreenNames.getScreenNames() without signing
                // in, the same target used after a successful login or registration.
                changeCallback.onFragmentChanged(ScreenNames.getScreenNames()[0])
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ChildView is put in add mode and reports saves and permission problems back to this
        // fragment through ChildListener.
        createChild.childMode = ChildView.ChildMode.ADD_CHILD
        createChild.listener = this

        // Tells the host that nothing is loading once the form is shown.
        loadingCallback.onDataLoading(false)
    }

    private fun switchLoginMode(isReg: Boolean) {
        // In loginSwitcher, child 1 is the registration side and child 0 the login side. Going
        // back also resets registrationSwitcher to child 0, so a half-finished registration starts
        // again from its first step.
        loginSwitcher.displayedChild = if (isReg) 1 else 0
        if (!isReg) registrationSwitcher.displayedChild = 0
    }

    private fun submitForm(isReg: Boolean) {
        // busy is set before validation, so each early return below must clear it again.
        // showErrorDialog clears it as well.
        busy = true
        // isReg chooses which pair of inputs is read. The local name shadows the login field,
        // hence this.emailInput.
        val emailInput = if (isReg) regEmailInput else this.emailInput
        val email = emailInput.text.toString()

        if (!loginViewModel.isEmailValid(email)) {
            showErrorDialog("Не верный e-mail адрес")
            busy = false
            return
        }

        val passwordInput = if (isReg) regPasswordInput else this.passwordInput
        val password = passwordInput.text.toString()

        if (!loginViewModel.isPasswordValid(password)) {
            showErrorDialog("Пароль должен быть не менее 6ти символов")
            busy = false
            return
        }

        if (isReg) {
            // Registration takes two steps. Here the email is only checked; the account is created
            // later in onChildSaved using the stored password.
            addDisposable(loginViewModel.checkEmail(email).subscribe {
                if (it.isError) {
                    showErrorDialog(it.networkError?.errorMessage.toString())
                } else {
                    showRegistrationConfirm(email, password)
                }
            })
        } else {

            addDisposable(loginViewModel.login(email, password).subscribe {
                if (it.isError) {
                    showErrorDialog(it.networkError?.errorMessage.toString())
                } else {
                    analyticsCallback.onLoggedIn()
                    loadProfileAndProceed()
                }
            })
        }
    }

    private fun showRegistrationConfirm(email: String, password: String) {
        busy = false
        // Shows the child form and releases busy so the user can fill it in. The credentials wait
        // in pendingCredentials for onChildSaved.
        registrationSwitcher.displayedChild = 1
        pendingCredentials = Pair(email, password)
    }

    override fun onChildSaved(name: String, birthDate: Long, sex: Sex, avatar: String?) {
        pendingCredentials?.let { (email, password) ->
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.US)
            // birthDate is read as epoch milliseconds. For example, 0 formats as "01.01.1970" in zones
            // at or east of UTC.
            val date = Date(birthDate)
            val dateString = dateFormat.format(date)
            // busy stays set until loadProfileAndProceed receives the profile or showErrorDialog
            // runs.
            busy = true

            addDisposable(loginViewModel.register(email, password, name, dateString, sex, avatar).subscribe {
                if (it.isError) {
                    showErrorDialog(it.networkError?.errorMessage.toString())
                } else {
                    analyticsCallback.onRegistered()
                    loadProfileAndProceed()
                }
            })
        }
    }

    override fun onItemSelected(item: ListItemData) {}

    override fun onItemAction(signalId: String, position: Int) {}

    private fun loadProfileAndProceed() {
        // busy is cleared on every profile emission, error or not, but only a successful one
        // changes the screen. An error here shows no dialog.
        addDisposable(loginViewModel.profile.subscribe {
            busy = false
            if (!it.isError) {
                changeCallback.onFragmentChanged(ScreenNames.getScreenNames()[0])
            }
        })
    }

    override fun onStoragePermissionDenied() {
        // Asks for storage access again. The answer returns to onRequestPermissionsResult with
        // PERMISSION_REQUEST_IMPORT_AVATAR.
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                                   Manifest.permission.WRITE_EXTERNAL_STORAGE),
                           PERMISSION_REQUEST_IMPORT_AVATAR)
    }

    override fun onCameraPermissionDenied() {
        requestPermissions(arrayOf(Manifest.permission.CAMERA,
                                   Manifest.permission.READ_EXTERNAL_STORAGE,
                                   Manifest.permission.WRITE_EXTERNAL_STORAGE),
                           PERMISSION_REQUEST_MAKE_PHOTO)
    }

    override fun onSaveClicked() {
        // The keyboard is hidden only when some view has focus, because its window token is needed
        // for the call.
        val view = activity?.currentFocus
        if (view != null) {
            val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Starts an activity with this fragment as the receiver, so its result arrives in
     * onActivityResult below.
     */
    fun launchActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    private fun showErrorDialog(error: String) {
        busy = false
        // With no attached context no dialog is shown, but busy has already been cleared.
        context?.let {
            InfoDialogs.showLongTextDialog(it,
                             "Ошибка",
                             error,
                             null,
                             "Закрыть")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is handed to createChild.
        createChild.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An action runs only if each permission is granted, in the order of the request arrays:
        // three entries for the photo and two for the library.
        if (requestCode == PERMISSION_REQUEST_MAKE_PHOTO) {
            if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                createChild.takePhoto()
            }
        } else if (requestCode == PERMISSION_REQUEST_IMPORT_AVATAR) {
            if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                createChild.pickFromLibrary()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Request codes for the avatar permission prompts
        private const val PERMISSION_REQUEST_IMPORT_AVATAR = 121
        private const val PERMISSION_REQUEST_MAKE_PHOTO = 122
    }
}
