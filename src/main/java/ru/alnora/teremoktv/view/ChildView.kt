/*
 * Provides a form view for adding or editing a child's profile: name, birth date, sex and avatar,
 * with a save button that checks the input and reports it to a ChildListener. The public
 * properties (childMode, childSex, childImage, childName, childBD) each push their new value into
 * the bound widgets through their setters. The avatar comes from one of three sources: a built-in
 * drawable picked in the sliding carousel, a camera photo that is then cropped, or a gallery
 * image. Each source ends by Base64-encoding a bitmap into encodedAvatar on a computation thread
 * and setting hasNewAvatar. Activities are launched through the listener, and their results must
 * be passed back into onActivityResult using the request codes defined here.
 */
package ru.alnora.teremoktv.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.AvatarAdapter
import ru.alnora.teremoktv.data.user.profile.Sex

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * All three constructors chain to the three-argument one, so initViews runs exactly once per
 * instance. The avatarDialog field initializer has already run by then, so initViews can configure
 * the dialog.
 */
class ChildView : RelativeLayout {

    /**
     * The mode decides only the save button's label; saving behaves the same in both modes.
     */
    enum class ChildMode {
        EDIT_CHILD,
        ADD_CHILD
    }

    /**
     * The host activity implements this interface. The view cannot start activities itself, so
     * startActivityForResult is delegated here. The permission-denied callbacks let the host
     * request the missing permissions.
     */
    interface ChildListener {
        fun onSaveClicked()
        fun onChildSaved(name: String, birthDate: Long, sex: Sex, image: String?)
        fun onStoragePermissionDenied()
        fun onCameraPermissionDenied()
        fun startActivityForResult(intent: Intent, requestCode: Int)
    }

    //region Views
    @BindView(R.id.saveButton)
    protected lateinit var saveButton: Button

    @BindView(R.id.sexMaleRadio)
    protected lateinit var sexMaleRadio: RadioButton

    @BindView(R.id.sexFeMaleRadio)
    protected lateinit var sexFeMaleRadio: RadioButton

    //Имя ребенка
    @BindView(R.id.childNameInput)
    protected lateinit var childNameInput: TextView

    //Дата рождения ребенка
    @BindView(R.id.childBirthDateInput)
    protected lateinit var childBirthDateInput: TextView

    //Аватар ребнка
    @BindView(R.id.childAvatar)
    protected lateinit var childAvatar: ImageView

    //Карусель с аватарками
    @BindView(R.id.circleRecyclerView)
    protected lateinit var circleRecyclerView: CircleRecyclerView
    //endregion

    private var inflater: LayoutInflater? = null
    //Обработчик действий в активити
    var listener: ChildListener? = null
    //Кран изменения аватарки ребенка
    private var hasNewAvatar = false


    /**
     * The setter rewrites the save button text, so assign this only after initViews has bound the
     * views.
     */
    var childMode: ChildMode = ChildMode.ADD_CHILD
        set(value) {
            field = value
            updateSaveButtonText(value)
        }

    /**
     * The setter keeps the two radio buttons in sync with the value. The save handler writes this
     * property back from the radios, which runs the setter again.
     */
    var childSex: Sex = Sex.MAN
        set(value) {
            field = value
            updateSexRadios(value)
        }

    /**
     * An empty string shows the ic_novifi drawable. Any other value is loaded by Picasso as an
     * image source.
     */
    var childImage: String = ""
        set(value) {
            field = value
            loadAvatar(value)
        }

    var childName: String = ""
        set(value) {
            field = value
            setNameText(value)
        }

    /**
     * Expects "dd.MM.yyyy". A parsable value also moves birthCalendar and is redisplayed as
     * "dd/MM/yyyy". An unparsable value is shown exactly as given, and birthCalendar keeps its
     * previous date.
     */
    var childBD: String = ""
        set(value) {
            field = value
            setBirthDate(value)
        }

    /**
     * Holds the Base64 JPEG of the latest chosen avatar. Background threads write it, and it is
     * read only on save, and only when hasNewAvatar is true.
     */
    private var encodedAvatar: String = ""

    /**
     * The camera, gallery and crop launches reuse these codes, and onActivityResult switches on
     * them to route each result.
     */
    private val REQUEST_CAMERA = 3
    private val REQUEST_LIBRARY = 4
    private val REQUEST_CROP = 5
    /**
     * The camera and gallery intents both write through a FileProvider URI for this single file,
     * so each capture overwrites the previous one.
     */
    private val tempFileName = "temporary_holder.jpg"

    /**
     * Carousel items in order. The last one, ic_photo, is not an avatar: tapping it opens the
     * camera/gallery dialog.
     */
    private val avatarResIds: Array<Int> = arrayOf(
        R.drawable.avatar1,
        R.drawable.avatar2,
        R.drawable.avatar3,
        R.drawable.avatar4,
        R.drawable.avatar5,
        R.drawable.ic_photo
    )

    //дата рождения ребенка
    private var birthCalendar: Calendar = Calendar.getInstance()
    /**
     * The bottom-sheet dialog offering camera or gallery. It is built from the view's context when
     * the object is created.
     */
    private val avatarDialog = Dialog(context)


    val dialog
        get() = avatarDialog

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * Inflates child_layout with this view as the root and binds the annotated fields. The
     * carousel is set up hidden and the avatar dialog is styled as a full-width, transparent sheet
     * at the bottom.
     */
    private fun initViews(context: Context) {
        inflater = LayoutInflater.from(context)
        val view = inflater!!.inflate(R.layout.child_layout, this, true)
        ButterKnife.bind(view)

        // Gaining focus opens the date picker, the same way a click does. This also covers
        // keyboard or remote navigation that focuses the field without clicking it.
        childBirthDateInput.setOnFocusChangeListener { _, _ ->
            if (childBirthDateInput.hasFocus()) {
                this@ChildView.onClick(childBirthDateInput)
            }
        }

        val avatarList = avatarResIds.toList()

        circleRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setViewMode(ScaleItemTransformer())
            setNeedCenterForce(true)
            setNeedLoop(true)
            setOnCenterItemClickListener(object :
                CircleRecyclerView.OnCenterItemClickListener {
                override fun onCenterItemClick(centerView: View) {
                    // The adapter evidently stores the drawable resource id in each item's tag.
                    // The ic_photo tag opens the source dialog; any other tag becomes the avatar.
                    if (centerView.tag == R.drawable.ic_photo) {
                        showAvatarDialog()
                    } else {
                        childAvatar.setImageResource(centerView.tag as Int)

                        // Decoding and compressing the drawable runs off the main thread.
                        // encodedAvatar keeps its previous value until this action finishes.
                        Completable.fromAction(Action {
                            val bitmap = BitmapFactory.decodeResource(
                                this@ChildView.resources,
                                centerView.tag as Int
                            )

                            encodedAvatar = encodeBitmap(bitmap)
                        })
                            .subscribeOn(Schedulers.computation())
                            .subscribe()

                        hasNewAvatar = true

                    }
                    // Runs for both branches, so the carousel slides away after any center tap.
                    hideCircleRecyclerView()
                }
            })
            adapter = AvatarAdapter(avatarList)
            visibility = View.GONE
        }

        // The title feature must be requested before setContentView.
        avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        avatarDialog.setContentView(R.layout.update_avatar_dialog)
        avatarDialog.setCanceledOnTouchOutside(true)
        val window = avatarDialog.window
        val wlp = window!!.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Example: "05.03.2020" parses to 5 March 2020 and is redisplayed as "05/03/2020".
     */
    private fun setBirthDate(birthDate: String) {
        childBirthDateInput.text = birthDate
        try {
            val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.US)
            val formatterDate = formatter.parse(birthDate)
            birthCalendar.timeInMillis = formatterDate.time
            formatBirthDate()
        } catch (e: Exception) {
            // unparsable date: the text stays as given
        }
    }

    /**
     * Accepts null, in which case both radios end up unchecked.
     */
    private fun updateSexRadios(sex: Sex?) {
        sexMaleRadio.isChecked = sex == Sex.MAN
        sexFeMaleRadio.isChecked = sex == Sex.WOMAN
    }

    private fun updateSaveButtonText(mode: ChildMode) {
        saveButton.text = resources.getString(
            if (mode == ChildMode.ADD_CHILD)
                R.string.add_child_text
            else
                R.string.save_text
        )
    }

    private fun setNameText(name: String) {
        childNameInput.text = name
    }

    /**
     * fit() scales the image to the ImageView's measured size. ic_novifi is shown while the image
     * loads.
     */
    private fun loadAvatar(image: String) {
        if (image.isEmpty()) {
            childAvatar.setImageResource(R.drawable.ic_novifi)
        } else {
            Picasso.get()
                .load(image)
                .fit()
                .placeholder(R.drawable.ic_novifi)
                .into(childAvatar)
        }
    }

    @OnClick(R.id.childBirthDateInput, R.id.editAvatarImage, R.id.saveButton)
    protected fun onClick(v: View) {
        when (v.id) {

            // The picker opens on the current birthCalendar date. Its allowed range is from 18
            // years ago to 3 months ago, both measured from now.
            R.id.childBirthDateInput -> {
                val minValue = Calendar.getInstance().apply {
                    add(Calendar.YEAR, -18)
                }
                val maxValue = Calendar.getInstance().apply {
                    add(Calendar.MONTH, -3)
                }

                val datePickerDialog = DatePickerDialog(
                    context, R.style.MyDatePickerDialogTheme, date,
                    birthCalendar.get(Calendar.YEAR),
                    birthCalendar.get(Calendar.MONTH),
                    birthCalendar.get(Calendar.DAY_OF_MONTH)
                )


                datePickerDialog.datePicker.minDate = minValue.timeInMillis
                datePickerDialog.datePicker.maxDate = maxValue.timeInMillis

                // The window is made non-focusable before show() and the immersive UI flags are
                // applied while it cannot take focus. Focusability is restored afterwards so the
                // picker can still receive input.
                val datePickerWindow = datePickerDialog.getWindow()
                datePickerWindow?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                datePickerDialog.show()


                datePickerDialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                datePickerDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            }

            // Opens the carousel only when it is hidden, so repeated taps do not restart the
            // slide-in animation.
            R.id.editAvatarImage -> {
                if (circleRecyclerView.visibility == View.GONE) {
                    showCircleRecyclerView()
                }
            }

            R.id.saveButton -> {
                // Called before validation, so the host is notified even when the form is
                // rejected.
                listener?.onSaveClicked()

                val nameText = childNameInput.text
                val birthDateText = childBirthDateInput.text
                // Checks run in order, so a blank name is reported first and a blank date is
                // reported only when the name is filled.
                when {
                    nameText.isBlank() -> Toast.makeText(
                        context,
                        "Имя не может быть пустым",
                        Toast.LENGTH_SHORT
                    ).show()
                    birthDateText.isBlank() -> Toast.makeText(
                        context,
                        "Дата не может быть пустым",
                        Toast.LENGTH_SHORT
                    ).show()
                    else -> {

                        // The saved date comes from birthCalendar, not from the displayed text;
                        // the text is only checked for blankness. The avatar is passed only if a
                        // new one was chosen during this session; otherwise null is passed.
                        childSex = if (sexMaleRadio.isChecked) Sex.MAN else Sex.WOMAN
                        listener?.onChildSaved(
                            childNameInput.text.toString().trim(),
                            birthCalendar.timeInMillis,
                            childSex,
                            encodedAvatar.takeIf { hasNewAvatar }
                        )
                    }
                }
            }

        }
    }

    /**
     * Stores the picked day in birthCalendar and redisplays it as "dd/MM/yyyy". The monthOfYear
     * value is zero-based, as Calendar.MONTH expects.
     */
    protected var date: DatePickerDialog.OnDateSetListener = object :
        DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            birthCalendar.set(Calendar.YEAR, year)
            birthCalendar.set(Calendar.MONTH, monthOfYear)
            birthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            formatBirthDate()
        }
    }


    /**
     * Returns null for a null URI, for a stream the resolver cannot open, or for any exception
     * while decoding. The stream is closed by use.
     */
    private fun decodeImage(uri: Uri?): Bitmap? {
        return try {
            val options = BitmapFactory.Options()
            uri?.let { context.contentResolver.openInputStream(it) }?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    private fun formatBirthDate() {
        val dataFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        childBirthDateInput.text = dataFormat.format(birthCalendar.time)
    }

    /**
     * Shows the dialog and then looks up its buttons. Click handlers are reassigned on every show,
     * so earlier handlers are replaced rather than stacked.
     */
    private fun showAvatarDialog() {
        avatarDialog.show()

        val btnCamera = avatarDialog.findViewById<View>(R.id.btnCamera) as Button
        val btnLibrary = avatarDialog.findViewById<View>(R.id.btnLibrary) as TextView

        btnCamera.setOnClickListener {
            // The camera path needs CAMERA plus both storage permissions, because the photo is
            // written to the temp file on external storage.
            if (androidx.core.app.ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED || androidx.core.app.ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED || androidx.core.app.ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                listener?.onCameraPermissionDenied()
                return@setOnClickListener
            }
            takePhoto()
        }

        btnLibrary.setOnClickListener {
            // The gallery path checks only the two storage permissions.
            if (androidx.core.app.ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED || androidx.core.app.ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                listener?.onStoragePermissionDenied()
                return@setOnClickListener
            }
            pickFromLibrary()
        }

        avatarDialog.findViewById<View>(R.id.dialog_sheet)
            .setOnClickListener { _: View? -> dialog.cancel() }
    }


    /**
     * Returns null when external storage is not mounted. If createNewFile fails, the error is only
     * printed and the File is still returned.
     */
    private fun getTempFile(): File? {
        if (isSdCardMounted()) {
            val f = File(Environment.getExternalStorageDirectory(), tempFileName)
            try {
                f.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return f
        } else {
            return null
        }
    }

    /**
     * The authority must match a FileProvider declared for the app. The !! throws
     * NullPointerException when getTempFile returns null, so storage must be mounted before this
     * is called.
     */
    private fun getTempUri(): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            getTempFile()!!
        )
    }

    private fun isSdCardMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * The slide distance is 150 dp-like units scaled by xdpi/160. For example, xdpi 320 gives a
     * scale of 2 and a 300 px slide to the left. The view becomes GONE only when the animation
     * ends.
     */
    fun hideCircleRecyclerView() {
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val scale = (displayMetrics.xdpi / 160).toFloat()
        val px = 150 * scale

        val translationX = ObjectAnimator.ofFloat(circleRecyclerView, "translationX", 0f, -px)
        translationX.duration = 500

        val animSetXY = AnimatorSet()

        animSetXY.playTogether(translationX)
        animSetXY.interpolator = LinearInterpolator()
        animSetXY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                Timber.i("onAnimationRepeat")
            }

            override fun onAnimationEnd(animation: Animator) {
                Timber.i("onAnimationEnd")
                circleRecyclerView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                Timber.i("onAnimationCancel")

            }

            override fun onAnimationStart(animation: Animator) {
                Timber.i("onAnimationStart")

            }
        })
        animSetXY.start()
    }

    /**
     * Request flow: a camera result starts a crop on the same temp URI. Gallery and crop results
     * show the bitmap and queue its encoding. Non-OK results and unknown codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        var avatarSaveAction: Action? = null

        when (requestCode) {
            REQUEST_CAMERA -> {
                // The camera wrote its output to the temp file through EXTRA_OUTPUT, so the crop
                // reads from that same URI.
                startCrop(getTempUri())//Рабатаем с камерой
                return
            }
            REQUEST_LIBRARY -> {
                // The picked image is read from the returned data URI.
                val bitmap = decodeImage(data?.data)
                bitmap?.let {
                    childAvatar.setImageBitmap(it)
                    avatarSaveAction = AvatarSaveAction(it, this)
                } ?: return
            }
            REQUEST_CROP -> {
                val extras = data?.extras
                // Prefers the inline "data" bitmap returned because startCrop requests
                // return-data. If there are no extras, the bitmap is decoded from the result's
                // data URI.
                val bitmap = if (extras != null) extras.getParcelable<Bitmap>("data") else decodeImage(
                    data?.data
                )
                bitmap?.let {
                    childAvatar.setImageBitmap(it)
                    avatarSaveAction = AvatarSaveAction(it, this)
                } ?: return
            }
            else -> return
        }

        // Every branch that reaches this point has set avatarSaveAction; all other paths
        // return earlier.
        Completable.fromAction(avatarSaveAction!!)
            .subscribeOn(Schedulers.computation())
            .subscribe()

        hasNewAvatar = true
    }

    /**
     * Mirrors hideCircleRecyclerView, sliding from -px back to 0. Visibility is set to VISIBLE at
     * the animation start so the slide is seen.
     */
    fun showCircleRecyclerView() {
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val scale = (displayMetrics.xdpi / 160).toFloat()
        val px = 150 * scale

        val translationX = ObjectAnimator.ofFloat(circleRecyclerView, "translationX", -px, 0f)
        translationX.duration = 500

        val animSetXY = AnimatorSet()

        animSetXY.playTogether(translationX)
        animSetXY.interpolator = LinearInterpolator()
        animSetXY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                Timber.i( "onAnimationRepeat")
            }

            override fun onAnimationEnd(animation: Animator) {
                Timber.i("onAnimationEnd")

            }

            override fun onAnimationCancel(animation: Animator) {
                Timber.i("onAnimationCancel")

            }

            override fun onAnimationStart(animation: Animator) {
                Timber.i("onAnimationStart")
                circleRecyclerView.visibility = View.VISIBLE
            }
        })
        animSetXY.start()
    }

    /**
     * Resets only the visible fields. birthCalendar, the avatar, encodedAvatar and hasNewAvatar
     * keep their current values.
     */
    fun clearForm() {
        childNameInput.text = ""
        childBirthDateInput.text = ""
        sexMaleRadio.isChecked = true
    }

    /**
     * Requests a 1:1 crop returned as inline data. The catch takes effect only if the listener
     * lets ActivityNotFoundException propagate.
     */
    private fun startCrop(uri: Uri) {
        try {
            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(uri, "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.putExtra("aspectX", 1)
            intent.putExtra("aspectY", 1)
            intent.putExtra("return-data", true)
            intent.addFlags(FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION)
            listener?.startActivityForResult(intent, REQUEST_CROP)
        } catch (anfe: ActivityNotFoundException) {
            val errorMessage = "Whoops - your device doesn't support the crop action!"
            val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
            toast.show()
        }

    }

    /**
     * The camera app writes the full-size photo into the temp URI. The write flag grants it access
     * to that URI. The dialog is closed once the launch is requested.
     */
    fun takePhoto() {
        val takeCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        with(getTempUri()) {
            takeCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, this)
            takeCaptureIntent.addFlags(FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION)
        }
        listener?.startActivityForResult(takeCaptureIntent, REQUEST_CAMERA)
        avatarDialog.cancel()
    }

    /**
     * Asks the picker for a square JPEG written to the temp URI as well. Write and read permission
     * on that URI is granted to every activity that can handle the intent, since flags alone may
     * not reach them.
     */
    fun pickFromLibrary() {
        val takeLibraryIntent =
            Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        takeLibraryIntent.type = "image/*"
        takeLibraryIntent.putExtra("crop", "true")
        takeLibraryIntent.putExtra("aspectX", 1)
        takeLibraryIntent.putExtra("aspectY", 1)
        with(getTempUri()) {
            takeLibraryIntent.putExtra(MediaStore.EXTRA_OUTPUT, this)
            Timber.i( "takeLibraryIntent $this")
            takeLibraryIntent.addFlags(FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION)
            takeLibraryIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            context.packageManager.queryIntentActivities(
                takeLibraryIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            ).forEach {
                context.grantUriPermission(
                    it.activityInfo.packageName,
                    this,
                    FLAG_GRANT_WRITE_URI_PERMISSION or FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
        listener?.startActivityForResult(takeLibraryIntent, REQUEST_LIBRARY)
        avatarDialog.cancel()
    }

    /**
     * Quality 60 trades size for detail. Base64.DEFAULT inserts line breaks into the output
     * string.
     */
    private fun encodeBitmap(bitmap: Bitmap): String {
        val byteArrayBitmapStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayBitmapStream)
        val bytes = byteArrayBitmapStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * A named Action that runs on a computation thread and stores the encoded bitmap back into the
     * owning view's encodedAvatar.
     */
    private class AvatarSaveAction(val bitmap: Bitmap, val view: ChildView) : Action {
        override fun run() {
            view.encodedAvatar = view.encodeBitmap(bitmap)
        }
    }
}
