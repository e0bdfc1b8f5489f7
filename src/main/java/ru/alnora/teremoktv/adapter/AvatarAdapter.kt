/*
 * Shows a strip of avatar images from a list of drawable resource ids, repeating that list without
 * end by mapping every adapter position back onto it with a modulo.
 */
package ru.alnora.teremoktv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import ru.alnora.teremoktv.R

class AvatarAdapter(private val items: List<Int>) : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_layout, parent, false)
        return AvatarViewHolder(view)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        // The list must not be empty, since the modulo divides by its size; with three avatars,
        // position 7 binds index 7 % 3 = 1. fit() scales the image to the ImageView's measured
        // size.
        Picasso.get().load(items[position % items.size]).fit().into(holder.getAvatarImage())
        // The tag holds the same resource id as the shown image, so the row view itself carries
        // which avatar it displays.
        holder.itemView.tag = items[position % items.size]
    }

    // Practically endless list: positions wrap around the avatar list.
    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    inner class AvatarViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val avatarImage: ImageView = itemView.findViewById<View>(R.id.childAvatarImage) as ImageView

        fun getAvatarImage(): ImageView = avatarImage
    }
}
