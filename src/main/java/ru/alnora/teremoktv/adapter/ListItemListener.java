/*
 * Callbacks for list item selection and for named actions at positions.
 */
package ru.alnora.teremoktv.adapter;

import ru.alnora.teremoktv.data.ListItemData;

public interface ListItemListener {

    void onItemSelected(ListItemData listItemData);

    void onItemAction(String action, int pos);
}
