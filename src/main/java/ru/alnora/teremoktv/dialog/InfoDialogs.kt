/*
 * Builds and shows custom alert dialogs from two inflated layouts: one with a picture loaded by
 * Picasso and one with scrolling long text. It also lets callers replace the text of a dialog that
 * is already open. Each show method wires the close button to dismiss and routes the other buttons
 * to an optional DialogCallback, falling back to dismissal when none is given. It then shows the
 * window with a transparent background and immersive system UI flags. The returned AlertDialog is
 * the handle callers keep to dismiss the dialog or to pass to updateDialogText later.
 */
package ru.alnora.teremoktv.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import timber.log.Timber
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.dismissSafely

class InfoDialogs {
    /**
     * Receives button presses. Once a callback is supplied, the left, right and main buttons no
     * longer dismiss the dialog, so the implementer has to dismiss it through the returned
     * AlertDialog.
     */
    interface DialogCallback {
        fun onLeftClick()
        fun onRightClick()
        fun onMainClick()
    }

    companion object {

        /**
         * Shows the picture dialog. The title and showSideButtons parameters are not read in this
         * method. When imageURL is null, Picasso starts no request and only sets the placeholder
         * drawable.
         */
        fun showImageDialog(ctx: Context, title: String, message: String = "", imageURL: String? = null, buttonText: String, callback: DialogCallback? = null, showSideButtons: Boolean = false): AlertDialog {
            val builder = AlertDialog.Builder(ctx)
            val dialogView = View.inflate(ctx, R.layout.image_text_info_window, null)
            builder.setView(dialogView)

            // This layout shows the message in its title view
            val titleTextView = dialogView.findViewById<TextView>(R.id.textTitle)
            titleTextView.text = message

            val alertDialog = builder.create()

            // The close button dismisses in every case, whether or not a callback was given.
            dialogView.findViewById<View>(R.id.actionClose).setOnClickListener { _ ->
                run {
                    dismissSafely(alertDialog)
                }
            }

            (dialogView.findViewById(R.id.actionMainButton) as TextView).setText(buttonText)
            dialogView.findViewById<View>(R.id.actionMainButton).setOnClickListener { _ ->
                run {
                    if (callback != null)
                        callback.onMainClick()
                    else
                        dismissSafely(alertDialog)
                }
            }

            val itemVideoImagePreview = dialogView.findViewById<ImageView>(R.id.itemPicture)
            // The load is asynchronous, so the dialog can appear with the placeholder before the
            // image arrives.
            Picasso.get().load(imageURL).placeholder(R.drawable.ic_novifi).into(itemVideoImagePreview)

            try {
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The window is made non-focusable before show() so that it does not take focus
                // while appearing, which would otherwise bring the system bars back before the
                // immersive flags are set on its decor view.
                alertDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                alertDialog.show()
                alertDialog.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                // Focus is restored after the flags are applied so that the buttons can receive
                // key focus again.
                alertDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            } catch (e: Exception) {
                // If any step here throws, the error is only logged and the dialog is still
                // returned, possibly not showing.
                Timber.e(e, "dialogShow: "+e.localizedMessage)
            }

            return alertDialog
        }

        /**
         * Shorthand for a long-text dialog with a fixed main-button label and both side buttons
         * visible.
         */
        fun showDialog(ctx: Context, title: String, message:String, callback: DialogCallback?): AlertDialog {
            return showLongTextDialog(ctx, title, message, callback, "Смотреть", true)
        }

        fun showLongTextDialog(ctx: Context, title: String, message: String = "", callback: DialogCallback? = null, buttonText: String, showSideButtons: Boolean = false, textId: Int = -1): AlertDialog {
            val builder = AlertDialog.Builder(ctx)
            val dialogView = View.inflate(ctx, R.layout.long_text_info_window, null)
            builder.setView(dialogView)

            val titleTextView = dialogView.findViewById<TextView>(R.id.textTitle)
            titleTextView.text = title

            val messageTextView = dialogView.findViewById<TextView>(R.id.textDescription)
            // A string resource id takes precedence over message, with -1 meaning none. For
            // example, textId = -1 shows message, while any other value shows that resource and
            // ignores message.
            if (textId != -1)
                messageTextView.setText(textId)
            else
                messageTextView.text = message
            // Lets text taller than the view scroll inside the dialog.
            messageTextView.setMovementMethod(ScrollingMovementMethod());

            val alertDialog = builder.create()

            dialogView.findViewById<View>(R.id.actionClose).setOnClickListener { _ ->
                run {
                    dismissSafely(alertDialog)
                }
            }

            // INVISIBLE rather than GONE keeps the side buttons' space, so the main button keeps
            // its position in both modes.
            dialogView.findViewById<View>(R.id.actionLeftButton).visibility = if (showSideButtons) View.VISIBLE else View.INVISIBLE
            dialogView.findViewById<View>(R.id.actionRightButton).visibility = if (showSideButtons) View.VISIBLE else View.INVISIBLE

            (dialogView.findViewById(R.id.actionMainButton) as TextView).setText(buttonText)

            dialogView.findViewById<View>(R.id.actionLeftButton).setOnClickListener { _ ->
                run {
                    if(callback != null)
                        callback.onLeftClick()
                    else
                        dismissSafely(alertDialog)
                }
            }
            dialogView.findViewById<View>(R.id.actionRightButton).setOnClickListener { _ ->
                run {
                    if(callback != null)
                        callback.onRightClick()
                    else
                        dismissSafely(alertDialog)
                }
            }

            dialogView.findViewById<View>(R.id.actionMainButton).setOnClickListener { _ ->
                run {
                    if(callback != null)
                        callback.onMainClick()
                    else
                        dismissSafely(alertDialog)
                }
            }

            try {
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                alertDialog.show()
                alertDialog.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                alertDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            } catch (e: Exception) {
                Timber.e(e, "dialogShow: "+e.localizedMessage)
            }
            return alertDialog
        }

        /**
         * Replaces title and description in a dialog built from a layout that has both ids, such
         * as the long-text one. A null dialog does nothing. If either view is absent, the non-null
         * cast throws.
         */
        fun updateDialogText(dialog: AlertDialog?, title: String, description: String?){
            if (dialog != null) {
                (dialog.findViewById(R.id.textTitle) as TextView).let {
                    it.text = title
                }
                (dialog.findViewById(R.id.textDescription) as TextView).let {
                    it.text = description ?: ""
                    // Resets the scroll left over from the previous text so the new text starts at
                    // its top.
                    it.scrollTo(0, 0);
                }
            }
        }
    }
}
