/*
 * Lets the user add a child through a ChildView form in ADD_CHILD mode, then shows a summary of
 * that child. When the form is saved, onChildSaved formats the birth date and calls addChild on
 * the view model. On success it reloads the profile, flips the ViewSwitcher to page 1 and fills in
 * the summary. When ChildView reports a missing permission, the fragment requests it with code 121
 * (storage) or 122 (camera plus storage), and after a grant it calls back into pickFromLibrary or
 * takePhoto. In onResume, the add-more button is shown only while the profile has fewer than three
 * children.
 */
package ru.alnora.teremoktv.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.OnClick
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Period
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.data.user.profile.Sex
import ru.alnora.teremoktv.view.ChildView
import ru.alnora.teremoktv.viewmodel.AddChildViewModel
import ru.alnora.teremoktv.viewmodel.ScreenNames
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddChildFragment : BaseFragment(), ChildView.ChildListener {

    /**
     * Must be set before onCreate, which reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var addChildViewModel: AddChildViewModel

    @BindView(R.id.addChildSwitcher)
    lateinit var addChildSwitcher: ViewSwitcher

    @BindView(R.id.addMoreChildButton)
    lateinit var addMoreChildButton: View

    @BindView(R.id.childAvatar)
    lateinit var childAvatar: ImageView

    @BindView(R.id.childInfo)
    lateinit var childInfo: TextView

    @BindView(R.id.childName)
    lateinit var childName: TextView

    @BindView(R.id.createChild)
    lateinit var createChild: ChildView

    override val layoutId: Int
        get() = R.layout.fragment_add_child

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mode and listener are set once the view exists, so ChildView's callbacks such as
        // onChildSaved reach this fragment.
        createChild.childMode = ChildView.ChildMode.ADD_CHILD
        createChild.listener = this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result is passed on to ChildView unfiltered, whatever its request code.
        createChild.onActivityResult(requestCode, resultCode, data)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 121 comes from onStoragePermissionDenied and 122 from onCameraPermissionDenied, and
        // the grantResults indices follow the order of the permission arrays requested there.
        if (requestCode == 121) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                createChild.pickFromLibrary()
            }
        } else if (requestCode == 122) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
            ) {
                // CAMERA is checked once more before shooting; the check is skipped below Android
                // M, where permissions are granted at install, or when there is no context.
                if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
                        context!!,
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    createChild.takePhoto()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.addChildViewModel = ViewModelProviders.of(
            this,
            this.viewModelFactory
        )[AddChildViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun onItemSelected(item: ListItemData) {
        TODO("not implemented")
    }

    override fun onItemAction(signalId: String, position: Int) {
        TODO("not implemented")
    }

    /**
     * The keyboard is hidden only if some view holds focus, because the window token is taken from
     * that view.
     */
    override fun onSaveClicked() {
        //hide keyboard
        val currentFocus = activity?.currentFocus
        if (currentFocus != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * birthDate is in epoch milliseconds and is sent as dd.MM.yyyy text, for example 05.03.2015;
     * Locale.US keeps the digits in ASCII.
     */
    override fun onChildSaved(name: String, birthDate: Long, sex: Sex, imageUri: String?) {
        val date = Date(birthDate)
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        val strDate: String = formatter.format(date)
        addChildViewModel.addChild(name, strDate, sex, imageUri)
            .subscribe {
                // On failure the server's error message is shown and the form stays on page 0.
                if (it.isError) {
                    val apiError = it.networkError
                    Toast.makeText(activity, apiError?.errorMessage, Toast.LENGTH_SHORT).show()
                } else {
                    // On success the profile is reloaded and the switcher moves to the summary
                    // page, which is bound without an image.
                    addChildViewModel.reloadProfile()
                    addChildSwitcher.displayedChild = 1

                    bindChildInfo(name, birthDate, sex, null)
                }
            }
            .also(this::addDisposable)
    }

    override fun onCameraPermissionDenied() {
        // The code 122 and the array order here must match the branch in
        // onRequestPermissionsResult.
        requestPermissions(
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            122
        )
    }

    override fun onStoragePermissionDenied() {
        // The code 121 and the array order here must match the branch in
        // onRequestPermissionsResult.
        requestPermissions(
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            121
        )
    }

    /**
     * Starting the activity from the fragment sends its result to onActivityResult above, which
     * hands it to createChild.
     */
    fun onStartActivityForResult(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    private fun bindChildInfo(name: String, birthDate: Long, sex: Sex, imageUri: String?) {
        childName.text = name

        val birthDate =
            DateTime(birthDate, DateTimeZone.UTC)
        // The current instant is put into UTC so that both ends of the period use the same zone.
        val now = DateTime(DateTime.now(), DateTimeZone.UTC)

        // Age is counted in whole years, so a child one day short of nine years gets 8.
        val period = Period(birthDate, now)
        val age = period.years

        val text = buildString {
            with(age) {
                append("$this")
                // The plural form of the years word is picked by the number itself, giving for
                // example "8 <years plural>, мальчик".
                append(" ${resources.getQuantityString(R.plurals.years, this)}")
            }
            append(", ")
            append(if (sex == Sex.MAN) "мальчик" else "девочка")
        }

        childInfo.text = text


    }

    /**
     * endButton moves to the first screen in ScreenNames, and addMoreChild clears the form and
     * goes back to the form page 0.
     */
    @OnClick(R.id.addMoreChild, R.id.endButton)
    fun onClick(view: View) {
        when (view.id) {
            R.id.endButton -> changeCallback.onFragmentChanged(ScreenNames.screenNames[0])
            R.id.addMoreChild -> {
                createChild.clearForm()
                addChildSwitcher.displayedChild = 0
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These subscriptions are made again on every resume and handed to addDisposable.
        this.addChildViewModel.loadingState.subscribe { loadingCallback.onDataLoading(it) }
            .also(this::addDisposable)
        this.addChildViewModel.loadProfile()
            .subscribe {
                // The button starts out hidden and appears only after a successful load with fewer
                // than three children; a missing profile or child list counts as zero, while an
                // error keeps it hidden.
                addMoreChildButton.visibility = View.GONE

                if (!it.isError) {
                    val profile = it.profile
                    if ((profile?.children?.size ?: 0) < 3) {
                        addMoreChildButton.visibility = View.VISIBLE
                    }
                }
            }
            .also(this::addDisposable)
    }

    companion object
}
